/*
 * Holds typed references to the views of the dialog_permission layout: close and continue buttons,
 * a header image and text, and the overlay and power rows, each with an icon, a status icon and a
 * label. Either inflate overload creates the layout and hands its root to bind, which finds every
 * child by id and only then builds the instance. bind can also be called on its own with a root
 * inflated elsewhere. All fields are final and set once in the private constructor, so an instance
 * exists only when every view was found.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView icOverlay;

  @NonNull
  public final ImageView icOverlayStatus;

  @NonNull
  public final ImageView icPower;

  @NonNull
  public final ImageView icPowerStatus;

  @NonNull
  public final ImageView imgPermissionHeader;

  @NonNull
  public final TextView tvOverlay;

  @NonNull
  public final TextView tvPermissionHeader;

  @NonNull
  public final TextView tvPower;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView icOverlay,
      @NonNull ImageView icOverlayStatus, @NonNull ImageView icPower,
      @NonNull ImageView icPowerStatus, @NonNull ImageView imgPermissionHeader,
      @NonNull TextView tvOverlay, @NonNull TextView tvPermissionHeader, @NonNull TextView tvPower) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.icOverlay = icOverlay;
    this.icOverlayStatus = icOverlayStatus;
    this.icPower = icPower;
    this.icPowerStatus = icPowerStatus;
    this.imgPermissionHeader = imgPermissionHeader;
    this.tvOverlay = tvOverlay;
    this.tvPermissionHeader = tvPermissionHeader;
    this.tvPower = tvPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and a given parent only supplies layout params. Attaching
    // happens separately below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if btnClose exists but btnContinue does not, id equals R.id.btnContinue when
    // control reaches the throw below. The ten lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ic_overlay;
      ImageView icOverlay = ViewBindings.findChildViewById(rootView, id);
      if (icOverlay == null) {
        break missingId;
      }

      id = R.id.ic_overlay_status;
      ImageView icOverlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (icOverlayStatus == null) {
        break missingId;
      }

      id = R.id.ic_power;
      ImageView icPower = ViewBindings.findChildViewById(rootView, id);
      if (icPower == null) {
        break missingId;
      }

      id = R.id.ic_power_status;
      ImageView icPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (icPowerStatus == null) {
        break missingId;
      }

      id = R.id.imgPermissionHeader;
      ImageView imgPermissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionHeader == null) {
        break missingId;
      }

      id = R.id.tvOverlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      id = R.id.tvPermissionHeader;
      TextView tvPermissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHeader == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogPermissionBinding((ConstraintLayout) rootView, btnClose, btnContinue,
          icOverlay, icOverlayStatus, icPower, icPowerStatus, imgPermissionHeader, tvOverlay,
          tvPermissionHeader, tvPower);
    }
    // Turns the failing id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
