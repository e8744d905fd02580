/*
 * Wraps the gift-quiz dialog layout in an object that holds typed references to its images,
 * buttons and texts, plus a nested binding for an included tutorial overlay. inflate inflates the
 * dialog_gift_quiz layout and always calls bind, and bind can also be called directly on an
 * existing root. bind resolves eight child IDs in order and throws at the first missing one. The
 * tutorial overlay view is then passed to TutorialOverlayBinding.bind, and that result is stored
 * in place of the raw view. The outer binding is built only after the nested one has been created.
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

public final class DialogGiftQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView btnClaimGift;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnNo;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView giftQuizTitle;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds a binding object rather than a view. Callers reach the overlay's own children through
   * it, and its root through its getRoot.
   */
  @NonNull
  public final TutorialOverlayBinding tutorialOverlay;

  /**
   * Private, so bind is the only way to create an instance. The last argument is the nested
   * binding that bind has already created.
   */
  private DialogGiftQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView btnClaimGift,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnNo,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView giftQuizTitle,
      @NonNull AppCompatImageView image, @NonNull TutorialOverlayBinding tutorialOverlay) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnClaimGift = btnClaimGift;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.description = description;
    this.giftQuizTitle = giftQuizTitle;
    this.image = image;
    this.tutorialOverlay = tutorialOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Attaching happens below, and with attachToParent
    // set to true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_gift_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftQuizBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btnClaimGift;
      AppCompatTextView btnClaimGift = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimGift == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNo;
      AppCompatTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.giftQuizTitle;
      AppCompatTextView giftQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftQuizTitle == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tutorialOverlay;
      // Found as a plain View because only its presence is checked here. Its children are resolved
      // by the nested bind on the next line.
      View tutorialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tutorialOverlay == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it reaches the caller of this
      // bind instead of the missing-view error below.
      TutorialOverlayBinding binding_tutorialOverlay = TutorialOverlayBinding.bind(tutorialOverlay);

      // The root must be a ConstraintLayout for this cast. It runs only after all eight lookups
      // and the nested bind have succeeded.
      return new DialogGiftQuizBinding((ConstraintLayout) rootView, bgImage, btnClaimGift, btnClose,
          btnNo, description, giftQuizTitle, image, binding_tutorialOverlay);
    }
    // Reached only through a break. For example, if tutorialOverlay is absent, id is
    // R.id.tutorialOverlay, and the nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
