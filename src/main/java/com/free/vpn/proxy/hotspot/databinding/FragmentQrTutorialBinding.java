/*
 * Holds typed references to the five required children of the fragment_qr_tutorial layout, whose
 * root is a ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind
 * looks up btn_show_qr, message_label, title and the two tutorial image cards in that order. It
 * then either constructs the binding or throws, naming the first missing id.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentQrTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnShowQr;

  @NonNull
  public final AppCompatTextView messageLabel;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Both tutorial images are MaterialCardView containers, so the views under tutorial_image_1 and
   * tutorial_image_2 must be cards, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView tutorialImage1;

  @NonNull
  public final MaterialCardView tutorialImage2;

  private FragmentQrTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnShowQr, @NonNull AppCompatTextView messageLabel,
      @NonNull AppCompatTextView title, @NonNull MaterialCardView tutorialImage1,
      @NonNull MaterialCardView tutorialImage2) {
    this.rootView = rootView;
    this.btnShowQr = btnShowQr;
    this.messageLabel = messageLabel;
    this.title = title;
    this.tutorialImage1 = tutorialImage1;
    this.tutorialImage2 = tutorialImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; a given parent only supplies
    // layout params until addView attaches the root, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_show_qr;
      AppCompatTextView btnShowQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShowQr == null) {
        break missingId;
      }

      id = R.id.message_label;
      AppCompatTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutorial_image_1;
      MaterialCardView tutorialImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage1 == null) {
        break missingId;
      }

      id = R.id.tutorial_image_2;
      MaterialCardView tutorialImage2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage2 == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed: a ViewGroup root of another type
      // passes every check and then throws ClassCastException here.
      return new FragmentQrTutorialBinding((ConstraintLayout) rootView, btnShowQr, messageLabel,
          title, tutorialImage1, tutorialImage2);
    }
    // Example: if tutorial_image_2 is absent, id is R.id.tutorial_image_2, and the message ends
    // with its resource name, ending in id/tutorial_image_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
