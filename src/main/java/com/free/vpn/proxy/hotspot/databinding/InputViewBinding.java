/*
 * Binds the message entry bar. inflate builds the layout and hands its root to bind. bind finds
 * the text field and the send button by id, and throws if either is absent. The returned object
 * exposes both views and the root as fields.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * View binding for R.layout.input_view (included by fragment_chat_gpt): the message field and
 * its send button.
 */
public final class InputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final AppCompatImageView sendButton;

  private InputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText messageInput, @NonNull AppCompatImageView sendButton) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the bar's own root, with layout params from parent when one is
    // given. The attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewBinding bind(@NonNull View rootView) {
    int id;
    // If messageInput is found but sendButton is not, id is left at R.id.sendButton, and the
    // exception below names that view.
    missingId: {
      id = R.id.messageInput;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // This line is reached only with both views found. The cast assumes the root is a
      // ConstraintLayout.
      return new InputViewBinding((ConstraintLayout) rootView, messageInput, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
