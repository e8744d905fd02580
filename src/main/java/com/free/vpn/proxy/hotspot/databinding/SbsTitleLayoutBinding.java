/*
 * Binds the title layout: a ConstraintLayout root with a title, a subtitle, a logo image and a
 * second icon and text pair. The inflate methods create the layout and delegate to bind, which
 * resolves all five child IDs in order and returns a binding only when none is missing.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class SbsTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView gtpTitle;

  @NonNull
  public final AppCompatImageView icGpt;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Declared as plain TextView, unlike the AppCompat title fields, so any TextView subclass in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private SbsTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView gtpTitle, @NonNull AppCompatImageView icGpt,
      @NonNull AppCompatImageView logoImage, @NonNull TextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.gtpTitle = gtpTitle;
    this.icGpt = icGpt;
    this.logoImage = logoImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent while the returned view is the
    // new root itself; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.sbs_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbsTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run gtp_title, ic_gpt, logo_image, subtitle, title; if both subtitle and title are
    // absent, only subtitle is reported because the walk stops at the first null.
    missingId: {
      id = R.id.gtp_title;
      AppCompatTextView gtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtpTitle == null) {
        break missingId;
      }

      id = R.id.ic_gpt;
      AppCompatImageView icGpt = ViewBindings.findChildViewById(rootView, id);
      if (icGpt == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SbsTitleLayoutBinding((ConstraintLayout) rootView, gtpTitle, icGpt, logoImage,
          subtitle, title);
    }
    // Runs only after a break; id holds the failed ID, turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
