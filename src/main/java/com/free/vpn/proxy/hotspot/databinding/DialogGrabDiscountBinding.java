/*
 * Wraps the dialog_grab_discount layout, exposing its close button, discount button, background,
 * image anchor, texts and title image as typed fields. The one-argument inflate delegates to the
 * three-argument one, which always inflates detached and then calls bind. bind checks six child
 * ids in a fixed order and builds the instance only when all are present; otherwise it throws
 * naming the first absent id. The root ConstraintLayout is exposed twice, as getRoot and as
 * dialogRoot, and both point to the same object.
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

public final class DialogGrabDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnGrabDiscount;

  @NonNull
  public final View dialogBg;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it cannot be missing and is
   * always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View imageAnchor;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView titleImage;

  private DialogGrabDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnGrabDiscount,
      @NonNull View dialogBg, @NonNull ConstraintLayout dialogRoot, @NonNull View imageAnchor,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView titleImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGrabDiscount = btnGrabDiscount;
    this.dialogBg = dialogBg;
    this.dialogRoot = dialogRoot;
    this.imageAnchor = imageAnchor;
    this.subtitle = subtitle;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrabDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps the new view detached while still giving it layout
   * params from parent. Attachment, when asked for, happens through addView and needs a non-null
   * parent.
   */
  @NonNull
  public static DialogGrabDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_grab_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrabDiscountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and the labelled block exits with it unchanged, so
    // the error names exactly that view. With btn_close and btn_grab_discount present but
    // dialog_bg absent, the message names dialog_bg and the later ids are never checked.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_grab_discount;
      AppCompatTextView btnGrabDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabDiscount == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.image_anchor;
      View imageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (imageAnchor == null) {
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

      id = R.id.title_image;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new DialogGrabDiscountBinding((ConstraintLayout) rootView, btnClose,
          btnGrabDiscount, dialogBg, dialogRoot, imageAnchor, subtitle, title, titleImage);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
