/*
 * Binds the views of the dialog_try_dedicated layout, whose root is a MaterialCardView, to typed
 * final fields for the close image, get text, description, image and two title texts. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up the six children
 * by ID in order and throws at the first one that is absent. The binding itself holds only final
 * references.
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

public final class DialogTryDedicatedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnGet;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  private DialogTryDedicatedBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnGet,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGet = btnGet;
    this.description = description;
    this.image = image;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTryDedicatedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container LayoutParams; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTryDedicatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the card root rather than the parent, with
    // attaching done below when requested.
    View root = inflater.inflate(R.layout.dialog_try_dedicated, parent, false);
    // This branch needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTryDedicatedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGet;
      AppCompatTextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new DialogTryDedicatedBinding((MaterialCardView) rootView, btnClose, btnGet,
          description, image, title1, title2);
    }
    // Example: with btnClose, btnGet and description present but image missing, id is R.id.image
    // and the exception names it, ending in id/image; title1 and title2 are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
