/*
 * Inflates or wraps the toast layout and holds typed references to its app image, switch, title
 * text and card view, plus the ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each child by resource id in a fixed order and either builds the holder or throws
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so one holder always points at the views of a single inflated tree.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final SwitchCompat switchBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCard;

  private ToastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgApp,
      @NonNull SwitchCompat switchBar, @NonNull TextView tvTitle, @NonNull View viewCard) {
    this.rootView = rootView;
    this.imgApp = imgApp;
    this.switchBar = switchBar;
    this.tvTitle = tvTitle;
    this.viewCard = viewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use it for layout
    // parameters without adding the view; attaching is left to the check below so the caller's
    // flag decides it.
    View root = inflater.inflate(R.layout.toast, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null; if img_app and switch_bar are found but tv_title is not, the message names tv_title.
    missingId: {
      id = R.id.img_app;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.switch_bar;
      SwitchCompat switchBar = ViewBindings.findChildViewById(rootView, id);
      if (switchBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_card;
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it runs only after all four
      // children have been found.
      return new ToastBinding((ConstraintLayout) rootView, imgApp, switchBar, tvTitle, viewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
