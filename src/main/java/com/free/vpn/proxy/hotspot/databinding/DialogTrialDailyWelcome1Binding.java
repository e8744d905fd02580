/*
 * Binds the views of the dialog_trial_daily_welcome_1 layout to typed final fields, so callers get
 * the close image, OK text, background, anchor, texts and title image without doing their own ID
 * lookups. Both inflate overloads end in bind. bind finds each child by ID in a fixed order and
 * then either builds the binding or throws, naming the first ID it could not find. The inflated
 * root must be a ConstraintLayout because bind casts it, and dialogRoot is set to that same root
 * object.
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

public final class DialogTrialDailyWelcome1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final View dialogBg;

  /**
   * This view is not looked up by ID: bind stores the root view itself here, so this field and
   * getRoot() refer to the same object.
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

  private DialogTrialDailyWelcome1Binding(@NonNull ConstraintLayout rootView,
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
  public static DialogTrialDailyWelcome1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container and is left
    // unattached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialDailyWelcome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done below, so inflate returns the layout
    // root rather than the parent; a non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_trial_daily_welcome_1, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialDailyWelcome1Binding bind(@NonNull View rootView) {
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

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before imageAnchor and the later views are checked.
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

      return new DialogTrialDailyWelcome1Binding((ConstraintLayout) rootView, btnClose, btnOk,
          dialogBg, dialogRoot, imageAnchor, subtitle, title, titleImage);
    }
    // Reached only through a break, with id holding the ID of the failed lookup. Example: btnClose
    // is found but btnOk is not, so id is R.id.btnOk and the message carries its
    // package:type/entry name ending in id/btnOk; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
