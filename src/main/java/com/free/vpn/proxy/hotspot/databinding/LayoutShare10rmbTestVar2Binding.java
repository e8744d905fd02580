/*
 * Binds the card-rooted share dialog layout, exposing the card itself plus its text buttons,
 * titles and title image as typed fields. inflate optionally attaches the new tree to a parent and
 * hands it to bind. bind treats the root card as bgCard and looks up the remaining five children
 * by id, stopping at the first one it cannot find.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutShare10rmbTestVar2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bgCard;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView titleImage;

  private LayoutShare10rmbTestVar2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bgCard, @NonNull AppCompatTextView btnNotNow,
      @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView titleImage) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.btnNotNow = btnNotNow;
    this.btnShare = btnShare;
    this.subtitle = subtitle;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShare10rmbTestVar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShare10rmbTestVar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the parent only shapes the root's
    // layout params. The attach, if requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_10rmb_test_var_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShare10rmbTestVar2Binding bind(@NonNull View rootView) {
    // This cast runs before any id check, so a root that is not a MaterialCardView fails with
    // ClassCastException rather than with the missing-id error.
    MaterialCardView bgCard = (MaterialCardView) rootView;
    int id;
    // Five children are resolved in order, and id is set before each lookup so that a break leaves
    // it naming the missing view.
    missingId: {
      id = R.id.btnNotNow;
      AppCompatTextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.titleImage;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new LayoutShare10rmbTestVar2Binding((MaterialCardView) rootView, bgCard, btnNotNow,
          btnShare, subtitle, title, titleImage);
    }
    // The error names the resource entry. For example, a layout without subtitle is reported as
    // subtitle, with btnNotNow and btnShare already found by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
