/*
 * Binds the item_list_switch layout: a ConstraintLayout root with two text views and a
 * SwitchCompat, exposed as final fields. The one-argument inflate goes through the three-argument
 * one, which inflates, optionally attaches, and calls bind. bind either finds every child by id or
 * throws a NullPointerException naming the missing one.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.free.vpn.proxy.hotspot.R;

public final class ItemListSwitchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that inflate attached, or that the caller must attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final SwitchCompat switchChecker;

  @NonNull
  public final AppCompatTextView title;

  private ItemListSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull SwitchCompat switchChecker,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.switchChecker = switchChecker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_switch, parent, false);
    if (attachToParent) {
      // Attached only after inflation so that bind still receives the inflated root; a null parent
      // with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.switch_checker;
      // Typed as SwitchCompat; if the view with this id is of another type, the assignment fails
      // with a ClassCastException rather than breaking to the missing-id path.
      SwitchCompat switchChecker = ViewBindings.findChildViewById(rootView, id);
      if (switchChecker == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemListSwitchBinding((ConstraintLayout) rootView, description, switchChecker,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
