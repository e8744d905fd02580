/*
 * Gives typed access to a promotional card layout: a clock image, a badge, a title and an unlock
 * text view, plus the root ConstraintLayout. inflate creates the tree and hands it to bind. bind
 * locates the four children by id and returns a binding only when all are present. Otherwise it
 * throws NullPointerException naming the first absent id.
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

@SuppressWarnings("unused")
public final class LifetimePromoInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clock;

  @NonNull
  public final AppCompatTextView limitedBadge;

  /**
   * Same instance as rootView; it is the root, not a child.
   */
  @NonNull
  public final ConstraintLayout promoRoot;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView unlockBtn;

  private LifetimePromoInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clock, @NonNull AppCompatTextView limitedBadge,
      @NonNull ConstraintLayout promoRoot, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView unlockBtn) {
    this.rootView = rootView;
    this.clock = clock;
    this.limitedBadge = limitedBadge;
    this.promoRoot = promoRoot;
    this.title = title;
    this.unlockBtn = unlockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifetimePromoInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: without a parent, the root's layout params are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifetimePromoInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lifetime_promo_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifetimePromoInfoCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order clock, limited_badge, title, unlock_btn, and id always holds the id
    // of the current lookup, so a break reports exactly that one; for example, an absent title
    // with clock and badge present yields a message naming title.
    missingId: {
      id = R.id.clock;
      AppCompatImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.limited_badge;
      AppCompatTextView limitedBadge = ViewBindings.findChildViewById(rootView, id);
      if (limitedBadge == null) {
        break missingId;
      }

      // Assigning promoRoot from the root leaves id pointing at limited_badge, which is harmless
      // because no break can occur between this cast and the next id assignment.
      ConstraintLayout promoRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock_btn;
      AppCompatTextView unlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtn == null) {
        break missingId;
      }

      return new LifetimePromoInfoCardBinding((ConstraintLayout) rootView, clock, limitedBadge,
          promoRoot, title, unlockBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
