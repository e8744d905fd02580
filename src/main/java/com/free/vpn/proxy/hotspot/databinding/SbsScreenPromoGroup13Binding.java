/*
 * Binds the sbs_screen_promo_group_1_3 layout, a ConstraintLayout holding three promo groups, each
 * a LinearLayoutCompat container with an icon and a title. The fields come in triples (promoN,
 * promoNIcon, promoNTitle), so callers reach each group and its parts directly. Every inflation
 * path ends in bind, which checks all nine ids group by group. If any is absent, bind throws
 * NullPointerException naming the first one missing.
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

/**
 * Built only by bind, so all nine public fields are non-null and belong to the tree under
 * getRoot().
 */
public final class SbsScreenPromoGroup13Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container for the first group. Its icon and title are looked up from the root, not from
   * this view, so bind does not check that they are nested inside it.
   */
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

  private SbsScreenPromoGroup13Binding(@NonNull ConstraintLayout rootView,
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
  public static SbsScreenPromoGroup13Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, which means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbsScreenPromoGroup13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is left to the
    // optional addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sbs_screen_promo_group_1_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbsScreenPromoGroup13Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run promo_1, its icon and title, then promo_2 and promo_3 in the same pattern, with
    // id updated before each. For example, if promo_2_icon is missing, the first four lookups
    // succeed and the break leaves id at R.id.promo_2_icon, so promo_2_title and later ids are
    // never checked.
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

      // Reached only when all nine views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new SbsScreenPromoGroup13Binding((ConstraintLayout) rootView, promo1, promo1Icon,
          promo1Title, promo2, promo2Icon, promo2Title, promo3, promo3Icon, promo3Title);
    }
    // getResourceName maps the failing id to its package:type/name string, so the exception
    // message identifies which of the nine views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
