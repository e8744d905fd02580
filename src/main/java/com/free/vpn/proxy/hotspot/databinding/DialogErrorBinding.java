/*
 * Wraps the error dialog layout, whose root is a CardView, in an object that holds typed
 * references to its action button, description text and two images. inflate inflates the
 * dialog_error layout and hands it to bind, and bind can also take a root that is already
 * inflated. bind resolves the four children by ID and throws at the first missing one. The card
 * field needs no lookup, because it is the root itself.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatImageView imgAlert;

  /**
   * Always the same object as rootView, because bind casts the root and passes it twice. Changing
   * it through either reference changes both.
   */
  @NonNull
  public final CardView mainDialogCard;

  private DialogErrorBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnAction,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView headerImage,
      @NonNull AppCompatImageView imgAlert, @NonNull CardView mainDialogCard) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.description = description;
    this.headerImage = headerImage;
    this.imgAlert = imgAlert;
    this.mainDialogCard = mainDialogCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here. The root is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnAction;
      AppCompatTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headerImage;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      // Rather than being searched for as a child, the card is taken from the root, since the root
      // is the card. So only four IDs can cause the missing-view error.
      CardView mainDialogCard = (CardView) rootView;

      return new DialogErrorBinding((CardView) rootView, btnAction, description, headerImage,
          imgAlert, mainDialogCard);
    }
    // id names the first lookup that returned null. For example, if both headerImage and imgAlert
    // are absent, the message reports headerImage because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
