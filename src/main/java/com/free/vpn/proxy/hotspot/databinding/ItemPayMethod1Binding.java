/*
 * Binds the item_pay_method_1 layout: a ConstraintLayout root with two image views, checkbox and
 * providerPicture. The inflate overloads produce the root and pass it to bind. bind finds both
 * children by id and returns them in a binding, or throws naming the first one absent.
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

public final class ItemPayMethod1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatImageView providerPicture;

  private ItemPayMethod1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull AppCompatImageView providerPicture) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.providerPicture = providerPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethod1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethod1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_method_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethod1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches below rootView, so an image view with this id must be a
      // descendant of the root, not the root itself.
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.provider_picture;
      AppCompatImageView providerPicture = ViewBindings.findChildViewById(rootView, id);
      if (providerPicture == null) {
        break missingId;
      }

      return new ItemPayMethod1Binding((ConstraintLayout) rootView, checkbox, providerPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException carrying the resource name, e.g. naming
    // provider_picture when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
