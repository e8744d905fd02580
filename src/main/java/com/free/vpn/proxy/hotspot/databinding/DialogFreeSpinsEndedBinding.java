/*
 * Wraps the layout shown when free spins have ended, whose root is a MaterialCardView, in an
 * object that holds typed references to its close and OK controls, description, image and title.
 * Both inflate overloads inflate the dialog_free_spins_ended layout and pass the result to bind.
 * bind checks the five children in a fixed order, throws at the first one that is missing, and
 * otherwise builds the instance through the private constructor. getRoot then returns the root
 * card.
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

public final class DialogFreeSpinsEndedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * checked for null there.
   */
  private DialogFreeSpinsEndedBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnOk,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.desc = desc;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeSpinsEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeSpinsEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and lets the branch below add the root. A null parent with
    // attachToParent set to true is therefore not allowed.
    View root = inflater.inflate(R.layout.dialog_free_spins_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeSpinsEndedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      // Requires the root of dialog_free_spins_ended to be a MaterialCardView. Another root type
      // passes every lookup and then fails at this cast.
      return new DialogFreeSpinsEndedBinding((MaterialCardView) rootView, btnClose, btnOk, desc,
          image, title);
    }
    // id holds the ID whose lookup failed. For example, title is checked last, so a layout missing
    // only title fails after four successful lookups, with a message naming title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
