/*
 * Binds the accounts_promo_info_card layout to typed fields. Either inflate method builds the view
 * tree and hands it to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one that is absent. The root view, cast to
 * ConstraintLayout, fills both rootView and promoRoot, so the two fields refer to the same view.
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

public final class AccountsPromoInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout promoRoot;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private AccountsPromoInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout promoRoot,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.promoRoot = promoRoot;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsPromoInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsPromoInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then attaches
    // below when asked. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.accounts_promo_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsPromoInfoCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. After a break, id still holds the ID of the view that
    // was missing, and the code after the block reports that ID.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // promoRoot is not looked up by ID; it is the root itself. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout promoRoot = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AccountsPromoInfoCardBinding((ConstraintLayout) rootView, btnClose, promoRoot,
          subtitle, title);
    }
    // Reached only by a break. If subtitle is absent, id is still R.id.subtitle, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
