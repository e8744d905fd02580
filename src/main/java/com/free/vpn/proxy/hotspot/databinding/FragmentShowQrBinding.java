/*
 * Wraps the views of the QR screen layout so callers reach each child through a typed public field
 * instead of repeated id lookups. Both inflate methods end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind resolves all ten required child ids in a
 * fixed order and builds an instance only when every one is found; otherwise it throws and names
 * the first id that was absent. All fields are final and set once in the private constructor, so
 * an instance always refers to the views of a single inflated tree.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentShowQrBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot with its ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout btnCopy;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatImageView icCopy;

  @NonNull
  public final AppCompatTextView messageLabel;

  @NonNull
  public final MaterialCardView qrContainer;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleCopy;

  private FragmentShowQrBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout btnCopy,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatImageView icCopy, @NonNull AppCompatTextView messageLabel,
      @NonNull MaterialCardView qrContainer, @NonNull AppCompatImageView qrImage,
      @NonNull AppCompatTextView tip, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleCopy) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.icCopy = icCopy;
    this.messageLabel = messageLabel;
    this.qrContainer = qrContainer;
    this.qrImage = qrImage;
    this.tip = tip;
    this.title = title;
    this.titleCopy = titleCopy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params taken from a parent.
   */
  @NonNull
  public static FragmentShowQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params; any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_show_qr, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first id that was not found. For example, if btn_copy is found but btn_next is not, the
    // error names btn_next and the remaining ids are never checked.
    missingId: {
      id = R.id.btn_copy;
      ConstraintLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ic_copy;
      AppCompatImageView icCopy = ViewBindings.findChildViewById(rootView, id);
      if (icCopy == null) {
        break missingId;
      }

      id = R.id.message_label;
      AppCompatTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.qr_container;
      MaterialCardView qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.qr_image;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_copy;
      AppCompatTextView titleCopy = ViewBindings.findChildViewById(rootView, id);
      if (titleCopy == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the layout's root is a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentShowQrBinding((ScrollView) rootView, btnCopy, btnNext, btnSave, icCopy,
          messageLabel, qrContainer, qrImage, tip, title, titleCopy);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
