/*
 * Binds a list item holding only a logo image inside a ConstraintLayout root, which is also
 * published as itemRoot. inflate creates the tree and hands it to bind. bind casts the root and
 * looks up the logo by id. It either returns the binding or throws NullPointerException naming the
 * logo id.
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
public final class PayMethodItemServersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView logo;

  private PayMethodItemServersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodItemServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodItemServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true adds the root with addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pay_method_item_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodItemServersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The root cast comes before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the logo is checked.
    missingId: {
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new PayMethodItemServersBinding((ConstraintLayout) rootView, itemRoot, logo);
    }
    // id can only be the logo id here, since that is the sole lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
