/*
 * Binds a list item with a logo image and a check image inside a ConstraintLayout root, which is
 * also exposed as itemRoot. inflate creates the item and calls bind. bind looks up check and then
 * logo by id. It returns the binding when both exist and otherwise throws NullPointerException
 * naming the first absent one.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

@SuppressWarnings("unused")
public final class PayMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  /**
   * Same object as the root; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView logo;

  private PayMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView check, @NonNull ConstraintLayout itemRoot,
      @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.check = check;
    this.itemRoot = itemRoot;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from parent without
    // adding it; true adds it through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With check absent, logo is never searched and the message names check; with only logo
    // absent, the message names logo.
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // id is not touched here and still names check, but no break follows before it is set to
      // logo.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new PayMethodItemBinding((ConstraintLayout) rootView, check, itemRoot, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
