/*
 * Binds the views of the special promo info layout: three plain views, a close text view, three
 * description texts and a title, all under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks the children one after another and only calls
 * the private constructor once all eight have been found.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * A view binding class for the layout file {@code . R . layout . special_promo_info_baloon}
 *
 * <p>This class can be used to directly interact with views in the layout XML file, providing
 * type-safety and preventing null pointer exceptions.</p>
 */
public final class SpecialPromoInfoBaloonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bl1;

  @NonNull
  public final View bl2;

  @NonNull
  public final View bl3;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView desc1;

  @NonNull
  public final AppCompatTextView desc2;

  @NonNull
  public final AppCompatTextView desc3;

  @NonNull
  public final AppCompatTextView title;

  private SpecialPromoInfoBaloonBinding(@NonNull ConstraintLayout rootView, @NonNull View bl1,
      @NonNull View bl2, @NonNull View bl3, @NonNull AppCompatTextView btnClose,
      @NonNull AppCompatTextView desc1, @NonNull AppCompatTextView desc2,
      @NonNull AppCompatTextView desc3, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bl1 = bl1;
    this.bl2 = bl2;
    this.bl3 = bl3;
    this.btnClose = btnClose;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPromoInfoBaloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root that has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPromoInfoBaloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards so that bind
    // receives the layout's root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.special_promo_info_baloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPromoInfoBaloonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so after a break id names the first missing child. For
    // example, if desc2 is absent, the message names desc2 and desc3 and title are never looked
    // up.
    missingId: {
      id = R.id.bl1;
      View bl1 = ViewBindings.findChildViewById(rootView, id);
      if (bl1 == null) {
        break missingId;
      }

      id = R.id.bl2;
      View bl2 = ViewBindings.findChildViewById(rootView, id);
      if (bl2 == null) {
        break missingId;
      }

      id = R.id.bl3;
      View bl3 = ViewBindings.findChildViewById(rootView, id);
      if (bl3 == null) {
        break missingId;
      }

      // The id resource is snake_case (btn_close), and that form is what an error message would
      // show.
      id = R.id.btn_close;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.desc1;
      AppCompatTextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      AppCompatTextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      AppCompatTextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all eight lookups have succeeded.
      return new SpecialPromoInfoBaloonBinding((ConstraintLayout) rootView, bl1, bl2, bl3, btnClose,
          desc1, desc2, desc3, title);
    }
    // The numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
