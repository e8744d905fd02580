/*
 * Binds the share dialog layout to typed fields, giving callers the card, the two text buttons,
 * the titles and the two images of one inflated tree. The one-argument inflate delegates with no
 * parent. The three-argument form inflates without attaching and attaches afterwards only when
 * asked, and both forms end in bind. bind looks up each child by id in order, takes dialogRoot
 * directly from the root it was given, and throws naming the first absent id.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutShare10rmbTestVar1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView bgCard;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final AppCompatImageView topDialogBg;

  private LayoutShare10rmbTestVar1Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView bgCard, @NonNull AppCompatTextView btnNotNow,
      @NonNull AppCompatTextView btnShare, @NonNull FrameLayout dialogRoot,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView titleImage, @NonNull AppCompatImageView topDialogBg) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.btnNotNow = btnNotNow;
    this.btnShare = btnShare;
    this.dialogRoot = dialogRoot;
    this.subtitle = subtitle;
    this.title = title;
    this.titleImage = titleImage;
    this.topDialogBg = topDialogBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShare10rmbTestVar1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with attachToParent false leaves the new tree unparented, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShare10rmbTestVar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root; the explicit addView below performs the actual attach.
    View root = inflater.inflate(R.layout.layout_share_10rmb_test_var_1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShare10rmbTestVar1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgCard;
      MaterialCardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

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

      // dialogRoot is not searched for: it is the root itself, cast to FrameLayout. A root of any
      // other type therefore ends in ClassCastException here, after the first three lookups have
      // succeeded.
      FrameLayout dialogRoot = (FrameLayout) rootView;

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

      id = R.id.topDialogBg;
      AppCompatImageView topDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (topDialogBg == null) {
        break missingId;
      }

      return new LayoutShare10rmbTestVar1Binding((FrameLayout) rootView, bgCard, btnNotNow, btnShare,
          dialogRoot, subtitle, title, titleImage, topDialogBg);
    }
    // Only reached through a break, and id is the one just tested. So a layout lacking title
    // reports title, even if titleImage and topDialogBg are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
