/*
 * Inflates the dialog_wechat_consent layout and binds seven of its views. These are the close icon
 * and logo images; the confirm, title, subtitle and tv_btn_title texts; and btn_open_wechat, which
 * is itself a ConstraintLayout. Either inflate overload creates the root and hands it to bind.
 * bind checks the seven ids one after another and throws a NullPointerException naming the first
 * one missing, so a returned binding has no null field. getRoot returns the same view bind was
 * given.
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

/**
 * A view binding class for the {@link androidx.constraintlayout.widget.ConstraintLayout} defined in
 * layout file {@code dialog_wechat_consent.xml}.
 */
public final class DialogWechatConsentBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, held so getRoot can return it with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @id/btn_close} view.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The {@code @id/btn_confirm} view.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * The {@code @id/btn_open_wechat} view.
   */
  @NonNull
  public final ConstraintLayout btnOpenWechat;

  /**
   * The {@code @id/subtitle} view.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * The {@code @id/title} view.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The {@code @id/tv_btn_title} view.
   */
  @NonNull
  public final AppCompatTextView tvBtnTitle;

  /**
   * The {@code @id/wechat_logo} view.
   */
  @NonNull
  public final AppCompatImageView wechatLogo;

  /**
   * Private, so bind is the single entry point and the null checks cannot be bypassed.
   */
  private DialogWechatConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnConfirm,
      @NonNull ConstraintLayout btnOpenWechat, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvBtnTitle,
      @NonNull AppCompatImageView wechatLogo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnOpenWechat = btnOpenWechat;
    this.subtitle = subtitle;
    this.title = title;
    this.tvBtnTitle = tvBtnTitle;
    this.wechatLogo = wechatLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView below performs attachment, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wechat_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the failing lookup.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_open_wechat;
      // The lookup is generic, so a view with this id that is not a ConstraintLayout fails the
      // assignment with ClassCastException rather than returning null.
      ConstraintLayout btnOpenWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWechat == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_btn_title;
      AppCompatTextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.wechat_logo;
      AppCompatImageView wechatLogo = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogo == null) {
        break missingId;
      }

      // Constructor arguments follow the order of the fields, not the order of the lookups.
      return new DialogWechatConsentBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          btnOpenWechat, subtitle, title, tvBtnTitle, wechatLogo);
    }
    // Converts the failing id to its resource name so the message names the view, for example the
    // wechat_logo entry if the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
