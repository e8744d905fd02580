/*
 * Binds the promo-group layout to typed fields: a root ConstraintLayout holding three promo rows,
 * each a LinearLayoutCompat with an image icon and a text title. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or call bind directly on a view
 * they already have. bind looks up all nine children by ID in a fixed order and builds the
 * instance only when every one is found; otherwise it throws naming the first missing ID.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class SbsScreenPromoGroup2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat promo1;

  @NonNull
  public final AppCompatImageView promo1Icon;

  @NonNull
  public final AppCompatTextView promo1Title;

  @NonNull
  public final LinearLayoutCompat promo2;

  @NonNull
  public final AppCompatImageView promo2Icon;

  @NonNull
  public final AppCompatTextView promo2Title;

  @NonNull
  public final LinearLayoutCompat promo3;

  @NonNull
  public final AppCompatImageView promo3Icon;

  @NonNull
  public final AppCompatTextView promo3Title;

  private SbsScreenPromoGroup2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat promo1, @NonNull AppCompatImageView promo1Icon,
      @NonNull AppCompatTextView promo1Title, @NonNull LinearLayoutCompat promo2,
      @NonNull AppCompatImageView promo2Icon, @NonNull AppCompatTextView promo2Title,
      @NonNull LinearLayoutCompat promo3, @NonNull AppCompatImageView promo3Icon,
      @NonNull AppCompatTextView promo3Title) {
    this.rootView = rootView;
    this.promo1 = promo1;
    this.promo1Icon = promo1Icon;
    this.promo1Title = promo1Title;
    this.promo2 = promo2;
    this.promo2Icon = promo2Icon;
    this.promo2Title = promo2Title;
    this.promo3 = promo3;
    this.promo3Icon = promo3Icon;
    this.promo3Title = promo3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbsScreenPromoGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and is never attached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbsScreenPromoGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching is done
    // just below so that bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.sbs_screen_promo_group_2, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbsScreenPromoGroup2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this block id
    // still holds the ID that failed, e.g. a missing promo_2_icon stops the walk after promo_1,
    // promo_1_icon, promo_1_title and promo_2 were found.
    missingId: {
      id = R.id.promo_1;
      LinearLayoutCompat promo1 = ViewBindings.findChildViewById(rootView, id);
      if (promo1 == null) {
        break missingId;
      }

      id = R.id.promo_1_icon;
      AppCompatImageView promo1Icon = ViewBindings.findChildViewById(rootView, id);
      if (promo1Icon == null) {
        break missingId;
      }

      id = R.id.promo_1_title;
      AppCompatTextView promo1Title = ViewBindings.findChildViewById(rootView, id);
      if (promo1Title == null) {
        break missingId;
      }

      id = R.id.promo_2;
      LinearLayoutCompat promo2 = ViewBindings.findChildViewById(rootView, id);
      if (promo2 == null) {
        break missingId;
      }

      id = R.id.promo_2_icon;
      AppCompatImageView promo2Icon = ViewBindings.findChildViewById(rootView, id);
      if (promo2Icon == null) {
        break missingId;
      }

      id = R.id.promo_2_title;
      AppCompatTextView promo2Title = ViewBindings.findChildViewById(rootView, id);
      if (promo2Title == null) {
        break missingId;
      }

      id = R.id.promo_3;
      LinearLayoutCompat promo3 = ViewBindings.findChildViewById(rootView, id);
      if (promo3 == null) {
        break missingId;
      }

      id = R.id.promo_3_icon;
      AppCompatImageView promo3Icon = ViewBindings.findChildViewById(rootView, id);
      if (promo3Icon == null) {
        break missingId;
      }

      id = R.id.promo_3_title;
      AppCompatTextView promo3Title = ViewBindings.findChildViewById(rootView, id);
      if (promo3Title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new SbsScreenPromoGroup2Binding((ConstraintLayout) rootView, promo1, promo1Icon,
          promo1Title, promo2, promo2Icon, promo2Title, promo3, promo3Icon, promo3Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
