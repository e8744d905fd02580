/*
 * Binds the views of the dialog_trial_daily_welcome_2 layout to typed final fields for the close
 * image, OK text, background, anchor, subtitle, title and title image. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child in a fixed order and
 * stops at the first one that is absent. bind also casts the root to ConstraintLayout, and it
 * reuses that same object for dialogRoot.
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

public final class DialogTrialDailyWelcome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final View dialogBg;

  /**
   * Holds the root itself, cast in bind, not a separate child; it is the same object that
   * getRoot() returns.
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

  private DialogTrialDailyWelcome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnOk,
      @NonNull View dialogBg, @NonNull ConstraintLayout dialogRoot, @NonNull View imageAnchor,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView titleImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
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
  public static DialogTrialDailyWelcome2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container LayoutParams and nothing is
    // attached, so the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialDailyWelcome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_trial_daily_welcome_2, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so callers
    // pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialDailyWelcome2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialogBg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      // The cast sits between the dialogBg and imageAnchor lookups, so a non-ConstraintLayout root
      // fails here with ClassCastException after the first three lookups succeed.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.imageAnchor;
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

      id = R.id.titleImage;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new DialogTrialDailyWelcome2Binding((ConstraintLayout) rootView, btnClose, btnOk,
          dialogBg, dialogRoot, imageAnchor, subtitle, title, titleImage);
    }
    // id still holds the last ID assigned before the break. Example: if every view up to subtitle
    // is found but title is missing, id is R.id.title, the message ends in id/title, and
    // titleImage is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
