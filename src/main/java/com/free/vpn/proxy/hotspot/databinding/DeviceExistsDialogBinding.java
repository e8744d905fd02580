/*
 * Exposes the views of device_exists_dialog: register and sign-in text views plus a description
 * and a title, under a ConstraintLayout. Callers inflate through either overload, which funnels
 * into bind. bind resolves the four IDs in order and throws a NullPointerException with the
 * resource name of the first missing one instead of returning a partial binding.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DeviceExistsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both action fields are text views, and this class sets no listeners on them, so any behaviour
   * comes from whoever holds the binding.
   */
  @NonNull
  public final AppCompatTextView btnRegister;

  @NonNull
  public final AppCompatTextView btnSignIn;

  /**
   * Plain TextView type, so only TextView methods are available without a cast, unlike the
   * AppCompatTextView buttons.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private DeviceExistsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRegister, @NonNull AppCompatTextView btnSignIn,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSignIn = btnSignIn;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceExistsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceExistsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_exists_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceExistsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_register;
      AppCompatTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      AppCompatTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups have passed by this point, so every constructor argument is non-null.
      return new DeviceExistsDialogBinding((ConstraintLayout) rootView, btnRegister, btnSignIn,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
