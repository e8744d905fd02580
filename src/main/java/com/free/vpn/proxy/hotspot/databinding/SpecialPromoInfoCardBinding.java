/*
 * Binds the promo card layout: a background image, label, subtitle and title texts, and two
 * guidelines, all under a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the children in turn and stops at the first one missing.
 * contentRoot, the private rootView and getRoot all give the same root object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * A view binding class for the layout file {@code . R . layout . special_promo_info_card}
 *
 * <p>This class can be used to directly interact with views in the layout XML file, providing
 * type-safety and preventing null pointer exceptions.</p>
 */
public final class SpecialPromoInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final Guideline leftAnchor;

  @NonNull
  public final Guideline rightAnchor;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private SpecialPromoInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull ConstraintLayout contentRoot,
      @NonNull AppCompatTextView label, @NonNull Guideline leftAnchor,
      @NonNull Guideline rightAnchor, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.contentRoot = contentRoot;
    this.label = label;
    this.leftAnchor = leftAnchor;
    this.rightAnchor = rightAnchor;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPromoInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPromoInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent rather than the root, so it is done
    // by hand after inflating. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.special_promo_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPromoInfoCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the missing child's id behind. For
    // example, a layout without rightAnchor reports rightAnchor, and subtitle and title are then
    // not looked up.
    missingId: {
      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // The root is cast here, between lookups, and a root that is not a ConstraintLayout throws
      // ClassCastException. id still holds bgImage's value, but it is reassigned before any
      // further break.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.leftAnchor;
      Guideline leftAnchor = ViewBindings.findChildViewById(rootView, id);
      if (leftAnchor == null) {
        break missingId;
      }

      id = R.id.rightAnchor;
      Guideline rightAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rightAnchor == null) {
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

      // The root is passed twice, as rootView and as contentRoot.
      return new SpecialPromoInfoCardBinding((ConstraintLayout) rootView, bgImage, contentRoot,
          label, leftAnchor, rightAnchor, subtitle, title);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
