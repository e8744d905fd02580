/*
 * Binds the cross-promo item layout. It looks up the two child image views by id and reuses the
 * root itself as promoRoot. inflate builds the tree from R.layout.item_cross_promo and then calls
 * bind, which throws for the first child that is missing.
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

public final class ItemCrossPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Always the same object as the private root, because bind fills it from the root cast instead
   * of from an id lookup.
   */
  @NonNull
  public final ConstraintLayout promoRoot;

  private ItemCrossPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView banner, @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout promoRoot) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnClose = btnClose;
    this.promoRoot = promoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrossPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrossPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the row itself is returned and bind receives it.
    View root = inflater.inflate(R.layout.item_cross_promo, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrossPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root needs no search because it is the view passed in; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout promoRoot = (ConstraintLayout) rootView;

      return new ItemCrossPromoBinding((ConstraintLayout) rootView, banner, btnClose, promoRoot);
    }
    // Reached only through a break, with id still holding banner or btnClose, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
