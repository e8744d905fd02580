/*
 * Binds the share-code dialog layout, whose root is a MaterialCardView holding a close icon, copy
 * and share buttons, a title and three subtitles. inflate builds the card and passes it to bind,
 * which looks up seven children by ID in order and throws on the first missing one. The card
 * itself is exposed twice, through getRoot and the cardRoot field.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class ShareCodeDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayoutCompat btnCopy;

  @NonNull
  public final LinearLayoutCompat btnShare;

  /**
   * Same object as rootView; it is not looked up by ID, so it cannot cause a missing-ID error.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final AppCompatTextView subtitle1;

  @NonNull
  public final AppCompatTextView subtitle2;

  @NonNull
  public final AppCompatTextView subtitle3;

  @NonNull
  public final AppCompatTextView title;

  private ShareCodeDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayoutCompat btnCopy,
      @NonNull LinearLayoutCompat btnShare, @NonNull MaterialCardView cardRoot,
      @NonNull AppCompatTextView subtitle1, @NonNull AppCompatTextView subtitle2,
      @NonNull AppCompatTextView subtitle3, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.cardRoot = cardRoot;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is separate so bind gets the
    // card, not the parent.
    View root = inflater.inflate(R.layout.share_code_dialog, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: btn_close, btn_copy, btn_share, subtitle_1, subtitle_2, subtitle_3, title;
    // a layout lacking both btn_share and title reports btn_share.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      LinearLayoutCompat btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayoutCompat btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Taken from the root directly; the cast throws ClassCastException when bind is given a view
      // that is not a MaterialCardView, before any subtitle lookup.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.subtitle_1;
      AppCompatTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle_2;
      AppCompatTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle_3;
      AppCompatTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the first constructor argument, so rootView and cardRoot refer
      // to the same card.
      return new ShareCodeDialogBinding((MaterialCardView) rootView, btnClose, btnCopy, btnShare,
          cardRoot, subtitle1, subtitle2, subtitle3, title);
    }
    // id here is the last ID tried before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
