/*
 * Binds dialog_start: a ConstraintLayout root with five required children, namely two text
 * buttons, a header background view, a header image and an offer title. inflate produces the tree,
 * optionally attaches it to a parent, and passes it to bind. bind resolves the children in field
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnHaveAccount;

  @NonNull
  public final AppCompatTextView btnTry;

  /**
   * Plain View; only its id has to exist in the layout, whatever the element type.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public static DialogStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflation from attaching; the manual addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_start, parent, false);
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

  private DialogStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnHaveAccount, @NonNull AppCompatTextView btnTry,
      @NonNull View headerBg, @NonNull ImageView headerImage, @NonNull TextView offerTitle) {
    this.rootView = rootView;
    this.btnHaveAccount = btnHaveAccount;
    this.btnTry = btnTry;
    this.headerBg = headerBg;
    this.headerImage = headerImage;
    this.offerTitle = offerTitle;
  }

  @NonNull
  public static DialogStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup stores its id and breaks out; for example, if btnTry is absent, the
    // message names btnTry and headerBg, headerImage and offerTitle are never searched.
    missingId: {
      AppCompatTextView btnHaveAccount = ViewBindings.findChildViewById(rootView, R.id.btnHaveAccount);
      if (btnHaveAccount == null) {
        id = R.id.btnHaveAccount;
        break missingId;
      }

      AppCompatTextView btnTry = ViewBindings.findChildViewById(rootView, R.id.btnTry);
      if (btnTry == null) {
        id = R.id.btnTry;
        break missingId;
      }

      View headerBg = ViewBindings.findChildViewById(rootView, R.id.headerBg);
      if (headerBg == null) {
        id = R.id.headerBg;
        break missingId;
      }

      ImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.headerImage);
      if (headerImage == null) {
        id = R.id.headerImage;
        break missingId;
      }

      TextView offerTitle = ViewBindings.findChildViewById(rootView, R.id.offerTitle);
      if (offerTitle == null) {
        id = R.id.offerTitle;
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogStartBinding((ConstraintLayout) rootView, btnHaveAccount, btnTry, headerBg,
          headerImage, offerTitle);
    }
    // The stored id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
