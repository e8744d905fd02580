/*
 * Binds the QR share dialog: a ConstraintLayout root holding a close icon, an image for the QR
 * code and a progress bar. bind finds the three children by ID, reuses the root as mainDialogCard
 * and returns the binding, or throws naming the first missing ID.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class ShareQrDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView imgQr;

  /**
   * Same object as rootView, not a separate child; it is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout mainDialogCard;

  @NonNull
  public final ProgressBar progress;

  private ShareQrDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView imgQr,
      @NonNull ConstraintLayout mainDialogCard, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgQr = imgQr;
    this.mainDialogCard = mainDialogCard;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated dialog root because attachToRoot is false; addView below handles the
    // attach case.
    View root = inflater.inflate(R.layout.share_qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQrDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_qr;
      AppCompatImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      // Cast without a lookup, so a non-ConstraintLayout root fails here with ClassCastException
      // after btn_close and img_qr have already been found.
      ConstraintLayout mainDialogCard = (ConstraintLayout) rootView;

      id = R.id.progress;
      // progress is checked last; if img_qr is also missing, only img_qr is reported.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ShareQrDialogBinding((ConstraintLayout) rootView, btnClose, imgQr, mainDialogCard,
          progress);
    }
    // Reports the ID left in id by the failed lookup as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
