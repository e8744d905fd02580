/*
 * Binds the item_payment_selection layout into an existing parent rather than producing a
 * standalone root: inflate adds the layout's views to parent and then binds parent itself, so
 * parent becomes the binding's root. bind looks up the check and payMethodLogo image views beneath
 * the given view and throws naming the first one it cannot find.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.free.vpn.proxy.hotspot.R;

public final class ItemPaymentSelectionBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind receives, not a fixed layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatImageView payMethodLogo;

  private ItemPaymentSelectionBinding(@NonNull View rootView, @NonNull AppCompatImageView check,
      @NonNull AppCompatImageView payMethodLogo) {
    this.rootView = rootView;
    this.check = check;
    this.payMethodLogo = payMethodLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails immediately with a message naming the parameter, before inflation is
    // attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent and returns parent, which is why
    // bind is given parent.
    inflater.inflate(R.layout.item_payment_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPaymentSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.pay_method_logo;
      AppCompatImageView payMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (payMethodLogo == null) {
        break missingId;
      }

      return new ItemPaymentSelectionBinding(rootView, check, payMethodLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
