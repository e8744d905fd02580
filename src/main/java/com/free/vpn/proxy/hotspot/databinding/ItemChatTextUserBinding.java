/*
 * Wraps the user chat row and exposes its eight child views as final fields. The inflate overloads
 * create the tree from R.layout.item_chat_text_user and always finish in bind. bind checks each id
 * in turn and builds the binding only once all eight are found; the first one that is absent
 * aborts with an exception that names it.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class ItemChatTextUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatImageView icError;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView tryAgain;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final Guideline verticalGuide;

  /**
   * Reachable only through bind, which guarantees every argument is a view found in the tree.
   */
  private ItemChatTextUserBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull AppCompatTextView date, @NonNull Group errorGroup,
      @NonNull AppCompatImageView icError, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView tryAgain, @NonNull AppCompatTextView tvMessage,
      @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.bg = bg;
    this.date = date;
    this.errorGroup = errorGroup;
    this.icError = icError;
    this.time = time;
    this.tryAgain = tryAgain;
    this.tvMessage = tvMessage;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the returned row has no LayoutParams taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the row itself. The optional parent
    // still decides which LayoutParams the row gets.
    View root = inflater.inflate(R.layout.item_chat_text_user, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown; if several ids are missing, only the first one in this order
    // is reported.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.icError;
      AppCompatImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      AppCompatTextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.verticalGuide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemChatTextUserBinding((ConstraintLayout) rootView, bg, date, errorGroup,
          icError, time, tryAgain, tvMessage, verticalGuide);
    }
    // Converts the id that failed into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
