/*
 * Gives typed access to the views of the brand_fragment layout: the root, four image views, four
 * text views and a guideline. Both inflate overloads create the view tree and pass its root to
 * bind, which resolves each child by ID in a fixed order and only then builds the holder. bind can
 * also wrap a tree that was inflated elsewhere. A missing child aborts with a NullPointerException
 * naming its resource, so a returned instance never has a null field.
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
 * Only bind calls the private constructor, so an instance exists only after every lookup has
 * succeeded. All fields are final and point into the same view tree that getRoot returns.
 */
public final class BrandFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root must be one or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appThemeBg;

  @NonNull
  public final AppCompatTextView earlier;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView icOrange;

  @NonNull
  public final AppCompatImageView icPanda;

  @NonNull
  public final AppCompatTextView now;

  @NonNull
  public final AppCompatImageView scrOrange;

  @NonNull
  public final AppCompatImageView scrPanda;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private BrandFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appThemeBg, @NonNull AppCompatTextView earlier,
      @NonNull Guideline guide, @NonNull AppCompatImageView icOrange,
      @NonNull AppCompatImageView icPanda, @NonNull AppCompatTextView now,
      @NonNull AppCompatImageView scrOrange, @NonNull AppCompatImageView scrPanda,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appThemeBg = appThemeBg;
    this.earlier = earlier;
    this.guide = guide;
    this.icOrange = icOrange;
    this.icPanda = icPanda;
    this.now = now;
    this.scrOrange = scrOrange;
    this.scrPanda = scrPanda;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until some later parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so root is always the layout's own
    // root view, while a non-null parent still supplies its layout params. Attaching by hand below
    // then adds that same view.
    View root = inflater.inflate(R.layout.brand_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a call with a null parent and attachToParent true reaches
      // this line and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first ID not found. For
      // example, if earlier is absent, the block exits with id equal to R.id.earlier and the later
      // views are never looked up.
      id = R.id.app_theme_bg;
      AppCompatImageView appThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (appThemeBg == null) {
        break missingId;
      }

      id = R.id.earlier;
      AppCompatTextView earlier = ViewBindings.findChildViewById(rootView, id);
      if (earlier == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ic_orange;
      AppCompatImageView icOrange = ViewBindings.findChildViewById(rootView, id);
      if (icOrange == null) {
        break missingId;
      }

      id = R.id.ic_panda;
      AppCompatImageView icPanda = ViewBindings.findChildViewById(rootView, id);
      if (icPanda == null) {
        break missingId;
      }

      id = R.id.now;
      AppCompatTextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.scr_orange;
      AppCompatImageView scrOrange = ViewBindings.findChildViewById(rootView, id);
      if (scrOrange == null) {
        break missingId;
      }

      id = R.id.scr_panda;
      AppCompatImageView scrPanda = ViewBindings.findChildViewById(rootView, id);
      if (scrPanda == null) {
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

      return new BrandFragmentBinding((ConstraintLayout) rootView, appThemeBg, earlier, guide,
          icOrange, icPanda, now, scrOrange, scrPanda, subtitle, title);
    }
    // Converts the numeric ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
