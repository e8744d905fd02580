/*
 * Binds the views of the dialog_vpn_error layout to typed final fields for the OK text, alert
 * image, message and title. Both inflate overloads end in bind. bind finds the four children by ID
 * in a fixed order, then casts the root to ConstraintLayout. It throws naming the first child it
 * could not find.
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

public final class DialogVpnErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private DialogVpnErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOk, @NonNull AppCompatImageView imgAlert,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgAlert = imgAlert;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams and no attaching; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the ConstraintLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_vpn_error, parent, false);
    // Attaching on request needs a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast follows the four lookups, so a root of another type throws ClassCastException
      // only after every child has been found.
      return new DialogVpnErrorBinding((ConstraintLayout) rootView, btnOk, imgAlert, message,
          title);
    }
    // Example: btnOk and imgAlert are present but message is absent, so id is R.id.message, the
    // text ends in id/message, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
