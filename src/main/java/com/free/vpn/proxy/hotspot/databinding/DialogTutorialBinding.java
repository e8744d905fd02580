/*
 * Binds the views of the dialog_tutorial layout to typed final fields for the close image, title
 * and tutorial image, plus the root as mainDialogCard. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up the three children in order and casts the root to
 * ConstraintLayout, and it throws naming the first missing ID.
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

public final class DialogTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * This is the root view itself, assigned in bind by a cast, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout mainDialogCard;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView tutorialImage;

  private DialogTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout mainDialogCard,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView tutorialImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mainDialogCard = mainDialogCard;
    this.title = title;
    this.tutorialImage = tutorialImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, if requested,
    // follows below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast runs after the btnClose lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here before title is checked.
      ConstraintLayout mainDialogCard = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutorialImage;
      AppCompatImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      return new DialogTutorialBinding((ConstraintLayout) rootView, btnClose, mainDialogCard, title,
          tutorialImage);
    }
    // Example: btnClose is found and title is not, so id is R.id.title, the message ends in
    // id/title, and tutorialImage is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
