/*
 * Binds the views of the dialog_try_spin_wheel layout, a MaterialCardView root, to typed final
 * fields for the close image, description, image, title and try-now text. The inflate overloads
 * inflate the layout and delegate to bind. bind finds the five children by ID in a fixed order,
 * and it throws naming the first one that is absent.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogTrySpinWheelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tryNowButton;

  private DialogTrySpinWheelBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tryNowButton) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.desc = desc;
    this.image = image;
    this.title = title;
    this.tryNowButton = tryNowButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrySpinWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrySpinWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the card root, which bind casts;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_try_spin_wheel, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrySpinWheelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryNowButton;
      AppCompatTextView tryNowButton = ViewBindings.findChildViewById(rootView, id);
      if (tryNowButton == null) {
        break missingId;
      }

      // The MaterialCardView cast comes after all five lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new DialogTrySpinWheelBinding((MaterialCardView) rootView, btnClose, desc, image,
          title, tryNowButton);
    }
    // Example: if btnClose and desc exist but image does not, id is R.id.image and the message
    // ends in id/image; title and tryNowButton are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
