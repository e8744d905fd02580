/*
 * Binds the item_list_input layout: inflate builds the view tree and passes its root to bind,
 * which looks up an edit text, an image button and a text view by id. bind stores them with the
 * root ConstraintLayout in final fields. If any lookup fails, bind throws instead of returning a
 * partial binding.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.free.vpn.proxy.hotspot.R;

public final class ItemListInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final AppCompatImageButton switchChecker;

  @NonNull
  public final AppCompatTextView title;

  private ItemListInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText description, @NonNull AppCompatImageButton switchChecker,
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
  public static ItemListInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent while still returning the new root, not parent, for bind. Attaching is done below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.switch_checker;
      AppCompatImageButton switchChecker = ViewBindings.findChildViewById(rootView, id);
      if (switchChecker == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ItemListInputBinding((ConstraintLayout) rootView, description, switchChecker,
          title);
    }
    // Only reached by a break, with id still set to the lookup that failed; if switch_checker is
    // missing, for instance, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
