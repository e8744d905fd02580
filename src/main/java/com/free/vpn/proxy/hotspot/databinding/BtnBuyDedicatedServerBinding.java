/*
 * Binds the btn_buy_dedicated_server layout to typed fields for its two image views and title
 * text, with a ConstraintLayout root. The inflate overloads build the tree and defer to bind,
 * which looks up the children in order and throws a NullPointerException naming the first one
 * missing.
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

public final class BtnBuyDedicatedServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatTextView title;

  private BtnBuyDedicatedServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView icLock,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.icLock = icLock;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnBuyDedicatedServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the result is detached and adding it to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnBuyDedicatedServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; attaching is done separately below, so bind
    // always gets the inflated root and not parent.
    View root = inflater.inflate(R.layout.btn_buy_dedicated_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnBuyDedicatedServerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with both ic_arrow and ic_lock missing, only
      // ic_arrow appears in the message.
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new BtnBuyDedicatedServerBinding((ConstraintLayout) rootView, icArrow, icLock, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
