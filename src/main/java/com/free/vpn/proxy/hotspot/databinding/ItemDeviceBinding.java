/*
 * Binds the device list row and holds its delete button and its two text views. inflate creates
 * the tree from R.layout.item_device and delegates to bind. bind resolves deleteButton, subtitle
 * and title in that order and returns a binding only when all three exist, otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private constructor; bind is the only caller, so every field is non-null.
   */
  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the row itself; a non-null parent still
    // gives the row matching LayoutParams.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    // Attaching by hand requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block early, so the return is skipped and the code falls
    // through to the throw.
    missingId: {
      id = R.id.deleteButton;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      // The cast means the layout's root must be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemDeviceBinding((ConstraintLayout) rootView, deleteButton, subtitle, title);
    }
    // Example: if subtitle is absent, id still equals R.id.subtitle here, and the message ends
    // with that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
