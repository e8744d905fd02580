/*
 * Binds the item_personal_server_plan layout: a ConstraintLayout root, an image view and a text
 * view. bind finds ic_check and title by id and exposes the root twice, as rootView and as
 * itemRoot. If a lookup fails, it throws a NullPointerException naming the first missing child.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.free.vpn.proxy.hotspot.R;

public final class ItemPersonalServerPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCheck;

  /**
   * The same object as the root returned by getRoot, since bind sets it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatTextView title;

  private ItemPersonalServerPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCheck, @NonNull ConstraintLayout itemRoot,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.itemRoot = itemRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalServerPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalServerPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root for bind; addView then attaches it if
    // asked.
    View root = inflater.inflate(R.layout.item_personal_server_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalServerPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_check;
      AppCompatImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      // Taken from rootView directly instead of by id lookup, because findChildViewById only
      // searches below the root; it is set before the title lookup but needs no null check.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPersonalServerPlanBinding((ConstraintLayout) rootView, icCheck, itemRoot,
          title);
    }
    // A missing title, for instance, arrives here with id equal to R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
