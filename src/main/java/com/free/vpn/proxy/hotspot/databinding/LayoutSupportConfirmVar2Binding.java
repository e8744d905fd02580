/*
 * Binds the second support confirmation layout: two text views used as close and OK controls, a
 * guideline and a title, all over a ConstraintLayout root. Creation goes through inflate, which
 * may attach the tree to a parent, and then bind. bind resolves each child by id and throws on the
 * first missing one.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class LayoutSupportConfirmVar2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnOk;

  /**
   * The Guideline is bound like any other child, so a layout without it fails to bind even though
   * a guideline draws nothing.
   */
  @NonNull
  public final Guideline centerAnchor;

  @NonNull
  public final AppCompatTextView title;

  private LayoutSupportConfirmVar2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnOk,
      @NonNull Guideline centerAnchor, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.centerAnchor = centerAnchor;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportConfirmVar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportConfirmVar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.layout_support_confirm_var_2, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportConfirmVar2Binding bind(@NonNull View rootView) {
    int id;
    // Four ids are checked in this order, and id is updated before each lookup so the failure path
    // can name it.
    missingId: {
      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.centerAnchor;
      Guideline centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSupportConfirmVar2Binding((ConstraintLayout) rootView, btnClose, btnOk,
          centerAnchor, title);
    }
    // The thrown message carries the entry name of the first missing child, for example
    // centerAnchor when btnClose and btnOk were found but the guideline was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
