/*
 * Binds the dialog_share layout and exposes its ConstraintLayout root plus eight view fields.
 * inflate builds the view tree detached, optionally adds it to a parent, and then hands it to
 * bind. bind looks up each child by id in field order and either constructs the binding or throws
 * for the first id it cannot find. mainDialogCard is not looked up: it is the root itself, so that
 * field and getRoot return the same view.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.utils.AppCompatImageViewExtended;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageViewExtended headerImage;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for a child
   * with this name.
   */
  @NonNull
  public final ConstraintLayout mainDialogCard;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final View topBg;

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets parent supply layout params while
    // attaching only on request; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatImageViewExtended headerImage,
      @NonNull ConstraintLayout mainDialogCard, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView title3, @NonNull View topBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.headerImage = headerImage;
    this.mainDialogCard = mainDialogCard;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.topBg = topBg;
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup below that returns null stores its id and breaks out of this block, which skips
    // the constructor. Only the first missing id is reported: if both title2 and topBg are absent,
    // the message names title2 and topBg is never searched.
    missingId: {
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        id = R.id.btnClose;
        break missingId;
      }

      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        id = R.id.btnOk;
        break missingId;
      }

      AppCompatImageViewExtended headerImage = ViewBindings.findChildViewById(rootView, R.id.headerImage);
      if (headerImage == null) {
        id = R.id.headerImage;
        break missingId;
      }

      // No lookup here, because the root view itself serves as the card; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainDialogCard = (ConstraintLayout) rootView;

      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, R.id.title1);
      if (title1 == null) {
        id = R.id.title1;
        break missingId;
      }

      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, R.id.title2);
      if (title2 == null) {
        id = R.id.title2;
        break missingId;
      }

      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, R.id.title3);
      if (title3 == null) {
        id = R.id.title3;
        break missingId;
      }

      View topBg = ViewBindings.findChildViewById(rootView, R.id.topBg);
      if (topBg == null) {
        id = R.id.topBg;
        break missingId;
      }

      return new DialogShareBinding((ConstraintLayout) rootView, btnClose, btnOk, headerImage,
          mainDialogCard, title1, title2, title3, topBg);
    }
    // getResourceName turns the int id into its full resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
