/*
 * Inflates the email_info_dialog layout and binds its close and copy icons, the open-email button
 * text, the email value text, the title and a dialogRoot reference. Both inflate overloads end in
 * bind. bind resolves five ids by searching below the root and takes dialogRoot from the root view
 * itself, since the dialog_root id belongs to the root. A missing id stops bind with a
 * NullPointerException naming it; otherwise every field is filled.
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
 * layout file {@code email_info_dialog.xml}.
 */
public final class EmailInfoDialogBinding implements ViewBinding {
  /**
   * The root passed to bind; the same object is also stored in dialogRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @id/btn_close} view.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The {@code @id/btn_open_email} view.
   */
  @NonNull
  public final AppCompatTextView btnOpenEmail;

  /**
   * The {@code @id/dialog_root} view.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  /**
   * The {@code @id/email_value} view.
   */
  @NonNull
  public final AppCompatTextView emailValue;

  /**
   * The {@code @id/ic_copy} view.
   */
  @NonNull
  public final AppCompatImageView icCopy;

  /**
   * The {@code @id/title} view.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so only bind can create an instance and only once every lookup has succeeded.
   */
  private EmailInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnOpenEmail,
      @NonNull ConstraintLayout dialogRoot, @NonNull AppCompatTextView emailValue,
      @NonNull AppCompatImageView icCopy, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenEmail = btnOpenEmail;
    this.dialogRoot = dialogRoot;
    this.emailValue = emailValue;
    this.icCopy = icCopy;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.email_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the lookup that returned null, which the code after the block
    // reports.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open_email;
      // If btn_open_email is missing, id still holds its value at the break, even though
      // dialogRoot comes next in field order.
      AppCompatTextView btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      // dialog_root is the root's own id, and findChildViewById only searches children, so the
      // root is cast directly; this view can never be the one reported missing.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.email_value;
      AppCompatTextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.ic_copy;
      AppCompatImageView icCopy = ViewBindings.findChildViewById(rootView, id);
      if (icCopy == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and dialogRoot receive the same object, so both fields refer to one
      // ConstraintLayout.
      return new EmailInfoDialogBinding((ConstraintLayout) rootView, btnClose, btnOpenEmail,
          dialogRoot, emailValue, icCopy, title);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
