/*
 * Wraps the phone-number dialog layout in an object that holds typed references to its six
 * children, so callers do not look them up themselves. The two inflate overloads both end in bind,
 * and a caller can also pass an already inflated root to bind directly. bind finds each child by
 * ID in a fixed order and throws at the first one that is absent. If every child is found, the
 * private constructor stores them in final fields, and getRoot returns the root that bind
 * received.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView HoneHint;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed bind's null
   * checks.
   */
  private DialogEnterPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView HoneHint, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatTextView btnNext, @NonNull CardView contentCard,
      @NonNull TextInputEditText inputPhone, @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.HoneHint = HoneHint;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.contentCard = contentCard;
    this.inputPhone = inputPhone;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build the root's
    // LayoutParams, and the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching happens
    // below, and only when asked for, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_enter_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.HoneHint;
      TextView HoneHint = ViewBindings.findChildViewById(rootView, id);
      if (HoneHint == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.contentCard;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException even
      // after every lookup has succeeded.
      return new DialogEnterPhoneNumberBinding((ConstraintLayout) rootView, HoneHint, btnBack,
          btnNext, contentCard, inputPhone, progressIndicator);
    }
    // id still holds the ID that failed. For example, if only btnNext is missing, the HoneHint and
    // btnBack lookups pass and the message ends with the resource name of R.id.btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
