/*
 * Binds dialog_spin_win. Its root is a MaterialCardView, and it has five required children:
 * back-home and spin-again text buttons, a description, an image and a title. inflate creates the
 * tree and delegates to bind, which finds each child in that order, wraps them in a binding whose
 * fields are all final, or throws a NullPointerException naming the first id it could not find.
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

public final class DialogSpinWinBinding implements ViewBinding {
  /**
   * Root typed as MaterialCardView, and getRoot returns that type, so callers can use card methods
   * without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView backHomeButton;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView spinAgainButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public static DialogSpinWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which yields a detached card without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes layout params; the addView below
    // attaches when requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_spin_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  private DialogSpinWinBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView backHomeButton, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView spinAgainButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backHomeButton = backHomeButton;
    this.desc = desc;
    this.image = image;
    this.spinAgainButton = spinAgainButton;
    this.title = title;
  }

  @NonNull
  public static DialogSpinWinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup records its id and jumps past the constructor to the throw, so no binding is
    // ever built with a missing field.
    missingId: {
      AppCompatTextView backHomeButton = ViewBindings.findChildViewById(rootView, R.id.backHomeButton);
      if (backHomeButton == null) {
        id = R.id.backHomeButton;
        break missingId;
      }

      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      AppCompatTextView spinAgainButton = ViewBindings.findChildViewById(rootView, R.id.spinAgainButton);
      if (spinAgainButton == null) {
        id = R.id.spinAgainButton;
        break missingId;
      }

      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast requires the inflated root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new DialogSpinWinBinding((MaterialCardView) rootView, backHomeButton, desc, image,
          spinAgainButton, title);
    }
    // Reached only by a break; getResourceName converts the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
