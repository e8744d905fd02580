/*
 * Maps the subscription_list_item_lifetime layout onto fields: a MaterialCardView background, two
 * plain background views, a Barrier, star and check images, and several text views. inflate builds
 * the tree from that layout and passes its root to bind. bind checks twelve child ids in order and
 * takes itemBg from the root without a lookup. Construction happens only after every lookup
 * succeeds, so the fields never hold null. The first id that cannot be found ends binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class SubscriptionListItemLifetimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialCardView here, so card-specific methods can be called on it without a cast.
   * The lookup result is assigned directly to that type.
   */
  @NonNull
  public final MaterialCardView bgCard;

  @NonNull
  public final Barrier bottomBgBarrier;

  @NonNull
  public final AppCompatImageView checkBox;

  /**
   * darkBg and darkBgBottom are plain Views, so only View-level properties such as visibility or
   * background are available without casting.
   */
  @NonNull
  public final View darkBg;

  @NonNull
  public final View darkBgBottom;

  /**
   * Holds the same object as the root returned by getRoot rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final AppCompatImageView leftStar;

  @NonNull
  public final AppCompatTextView limitedOfferTitle;

  @NonNull
  public final AppCompatTextView limitedOfferValue;

  @NonNull
  public final AppCompatImageView rightStar;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView warrantyHint;

  private SubscriptionListItemLifetimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bgCard, @NonNull Barrier bottomBgBarrier,
      @NonNull AppCompatImageView checkBox, @NonNull View darkBg, @NonNull View darkBgBottom,
      @NonNull ConstraintLayout itemBg, @NonNull AppCompatImageView leftStar,
      @NonNull AppCompatTextView limitedOfferTitle, @NonNull AppCompatTextView limitedOfferValue,
      @NonNull AppCompatImageView rightStar, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView warrantyHint) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.bottomBgBarrier = bottomBgBarrier;
    this.checkBox = checkBox;
    this.darkBg = darkBg;
    this.darkBgBottom = darkBgBottom;
    this.itemBg = itemBg;
    this.leftStar = leftStar;
    this.limitedOfferTitle = limitedOfferTitle;
    this.limitedOfferValue = limitedOfferValue;
    this.rightStar = rightStar;
    this.subtitle = subtitle;
    this.title = title;
    this.warrantyHint = warrantyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemLifetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemLifetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The view is added by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_list_item_lifetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemLifetimeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id pointing at the first absent view in
    // this order. For example, if dark_bg is missing, the search stops there and check_box is the
    // last id that was found.
    missingId: {
      id = R.id.bg_card;
      MaterialCardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.bottom_bg_barrier;
      Barrier bottomBgBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgBarrier == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dark_bg;
      View darkBg = ViewBindings.findChildViewById(rootView, id);
      if (darkBg == null) {
        break missingId;
      }

      id = R.id.dark_bg_bottom;
      View darkBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (darkBgBottom == null) {
        break missingId;
      }

      // The root is reused as itemBg, so no id is consulted and id still holds R.id.dark_bg_bottom
      // at this point.
      ConstraintLayout itemBg = (ConstraintLayout) rootView;

      id = R.id.left_star;
      AppCompatImageView leftStar = ViewBindings.findChildViewById(rootView, id);
      if (leftStar == null) {
        break missingId;
      }

      id = R.id.limited_offer_title;
      AppCompatTextView limitedOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferTitle == null) {
        break missingId;
      }

      id = R.id.limited_offer_value;
      AppCompatTextView limitedOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferValue == null) {
        break missingId;
      }

      id = R.id.right_star;
      AppCompatImageView rightStar = ViewBindings.findChildViewById(rootView, id);
      if (rightStar == null) {
        break missingId;
      }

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

      id = R.id.warranty_hint;
      AppCompatTextView warrantyHint = ViewBindings.findChildViewById(rootView, id);
      if (warrantyHint == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new SubscriptionListItemLifetimeBinding((ConstraintLayout) rootView, bgCard,
          bottomBgBarrier, checkBox, darkBg, darkBgBottom, itemBg, leftStar, limitedOfferTitle,
          limitedOfferValue, rightStar, subtitle, title, warrantyHint);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
