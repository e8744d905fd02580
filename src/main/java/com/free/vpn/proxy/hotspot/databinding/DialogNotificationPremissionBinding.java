/*
 * Wraps the dialog_notification_premission layout, rooted at a MaterialCardView, exposing allow
 * and close buttons, a description, an image and a title. inflate always reaches bind, which
 * checks five child ids in order. bind builds the binding only when all five exist, and otherwise
 * throws with the first missing id's name. The card root appears both as getRoot's result and as
 * rootCard, which is the same object rather than a separate lookup.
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

public final class DialogNotificationPremissionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView allowButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Taken from the root view itself in bind, so it needs no id check and always equals rootView.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final AppCompatTextView title;

  private DialogNotificationPremissionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView allowButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull MaterialCardView rootCard, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.closeButton = closeButton;
    this.description = description;
    this.image = image;
    this.rootCard = rootCard;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPremissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent only informs layout params. attachToParent true then adds the
   * view manually and needs a non-null parent.
   */
  @NonNull
  public static DialogNotificationPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_premission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPremissionBinding bind(@NonNull View rootView) {
    // The id of the lookup underway; a break leaves it set. For example, a layout missing
    // description reports description, having already found allow_button and close_button.
    int id;
    missingId: {
      id = R.id.allow_button;
      AppCompatTextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // Casting here means a root that is not a MaterialCardView fails with ClassCastException
      // before title is looked up.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogNotificationPremissionBinding((MaterialCardView) rootView, allowButton,
          closeButton, description, image, rootCard, title);
    }
    // Reached only through a break; the id's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
