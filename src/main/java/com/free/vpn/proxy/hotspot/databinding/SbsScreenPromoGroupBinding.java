/*
 * Binds a second promo-group layout whose root is a ConstraintLayout with three promo entries,
 * each an untyped View plus an image icon and a text title. Both inflate methods inflate the
 * layout and hand the root to bind, which looks up the nine children by ID and builds the
 * instance, or throws naming the first ID it could not find.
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

public final class SbsScreenPromoGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the binding makes no claim about the container class and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View promo1;

  @NonNull
  public final AppCompatImageView promo1Icon;

  @NonNull
  public final AppCompatTextView promo1Title;

  @NonNull
  public final View promo2;

  @NonNull
  public final AppCompatImageView promo2Icon;

  @NonNull
  public final AppCompatTextView promo2Title;

  @NonNull
  public final View promo3;

  @NonNull
  public final AppCompatImageView promo3Icon;

  @NonNull
  public final AppCompatTextView promo3Title;

  private SbsScreenPromoGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View promo1,
      @NonNull AppCompatImageView promo1Icon, @NonNull AppCompatTextView promo1Title,
      @NonNull View promo2, @NonNull AppCompatImageView promo2Icon,
      @NonNull AppCompatTextView promo2Title, @NonNull View promo3,
      @NonNull AppCompatImageView promo3Icon, @NonNull AppCompatTextView promo3Title) {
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
  public static SbsScreenPromoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbsScreenPromoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the new root, not the parent; attaching, if asked for, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sbs_screen_promo_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbsScreenPromoGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out of this block on null; falling through past it means a lookup failed,
    // and the last value assigned to id is the one reported.
    missingId: {
      id = R.id.promo_1;
      View promo1 = ViewBindings.findChildViewById(rootView, id);
      if (promo1 == null) {
        break missingId;
      }

      id = R.id.promo_1_icon;
      // The lookup result is cast to the declared type at this assignment, so a view with this ID
      // but an incompatible class throws ClassCastException here rather than the missing-ID error.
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
      View promo2 = ViewBindings.findChildViewById(rootView, id);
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
      View promo3 = ViewBindings.findChildViewById(rootView, id);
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

      return new SbsScreenPromoGroupBinding((ConstraintLayout) rootView, promo1, promo1Icon,
          promo1Title, promo2, promo2Icon, promo2Title, promo3, promo3Icon, promo3Title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows, for example, the promo_3_title resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
