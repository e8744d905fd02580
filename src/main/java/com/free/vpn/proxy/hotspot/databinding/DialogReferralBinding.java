/*
 * Holds references to the dialog_referral layout: a CardView root, close and OK buttons, left and
 * right trompet images, three title text views and a top_bg view. The inflate overloads build the
 * layout and call bind, which looks up eight children by id. bind reuses the root itself as
 * mainDialogCard, so getRoot and mainDialogCard refer to the same CardView object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogReferralBinding implements ViewBinding {
  /**
   * Same object as mainDialogCard; both are filled from the one root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView leftTrompet;

  /**
   * Not looked up by id: bind assigns the root card here, so this field can never cause the
   * absent-view exception.
   */
  @NonNull
  public final CardView mainDialogCard;

  @NonNull
  public final AppCompatImageView rightTrompet;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  /**
   * Declared as a plain View, so any widget class declared for top_bg satisfies the assignment in
   * bind.
   */
  @NonNull
  public final View topBg;

  /**
   * Private; receives the root twice, once as rootView and once as mainDialogCard.
   */
  private DialogReferralBinding(@NonNull CardView rootView, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatImageView leftTrompet,
      @NonNull CardView mainDialogCard, @NonNull AppCompatImageView rightTrompet,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull View topBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.leftTrompet = leftTrompet;
    this.mainDialogCard = mainDialogCard;
    this.rightTrompet = rightTrompet;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the card root, which bind
    // casts and stores.
    View root = inflater.inflate(R.layout.dialog_referral, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup sets id first, and a null result breaks to the throw with id naming that child.
    // The lookup order is btnClose, btnOk, leftTrompet, rightTrompet, title1, title2, title3,
    // top_bg.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.leftTrompet;
      AppCompatImageView leftTrompet = ViewBindings.findChildViewById(rootView, id);
      if (leftTrompet == null) {
        break missingId;
      }

      // The root card itself is the main dialog card.
      CardView mainDialogCard = (CardView) rootView;

      id = R.id.rightTrompet;
      AppCompatImageView rightTrompet = ViewBindings.findChildViewById(rootView, id);
      if (rightTrompet == null) {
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

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // This cast and the earlier one for mainDialogCard both throw ClassCastException unless the
      // root is a CardView. The earlier cast runs first, right after leftTrompet is found.
      return new DialogReferralBinding((CardView) rootView, btnClose, btnOk, leftTrompet,
          mainDialogCard, rightTrompet, title1, title2, title3, topBg);
    }
    // Reports the first absent child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
