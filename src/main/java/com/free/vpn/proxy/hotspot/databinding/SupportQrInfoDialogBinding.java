/*
 * Holds typed references to the views of the support_qr_info_dialog layout: close and open
 * buttons, the channel id text, the QR and title images, a background view and an anchor view. The
 * inflate overloads build the tree from that layout and pass it to bind. bind looks up every
 * required child in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. The root ConstraintLayout is returned by getRoot and is also published as dialogRoot.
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

public final class SupportQrInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnOpen;

  @NonNull
  public final AppCompatTextView channelId;

  @NonNull
  public final View dialogBg;

  /**
   * Not a child: bind fills this by casting the root view, so it and getRoot return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View imageAnchor;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final AppCompatImageView titleImage;

  private SupportQrInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnOpen,
      @NonNull AppCompatTextView channelId, @NonNull View dialogBg,
      @NonNull ConstraintLayout dialogRoot, @NonNull View imageAnchor,
      @NonNull AppCompatImageView qrImage, @NonNull AppCompatImageView titleImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.channelId = channelId;
    this.dialogBg = dialogBg;
    this.dialogRoot = dialogRoot;
    this.imageAnchor = imageAnchor;
    this.qrImage = qrImage;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportQrInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportQrInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_qr_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportQrInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById returns null when no descendant has the id; a view that has the id but
      // is of another type fails the implicit cast here with a ClassCastException instead of
      // reaching the missing-view path.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.channelId;
      AppCompatTextView channelId = ViewBindings.findChildViewById(rootView, id);
      if (channelId == null) {
        break missingId;
      }

      id = R.id.dialogBg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.image_anchor;
      View imageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (imageAnchor == null) {
        break missingId;
      }

      id = R.id.qr_image;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.title_image;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new SupportQrInfoDialogBinding((ConstraintLayout) rootView, btnClose, btnOpen,
          channelId, dialogBg, dialogRoot, imageAnchor, qrImage, titleImage);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into a readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
