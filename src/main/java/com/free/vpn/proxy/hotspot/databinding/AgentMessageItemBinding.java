/*
 * Binds the agent_message_item layout, a chat entry with message text, status icon and time, to
 * typed fields. Either inflate method builds the tree and passes it to bind. bind finds the three
 * required children by ID and throws a NullPointerException naming the first one absent. The root
 * must be a ConstraintLayout, because bind casts it when building the binding.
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

public final class AgentMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatMessage;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView time;

  private AgentMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatMessage, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.chatMessage = chatMessage;
    this.statusIcon = statusIcon;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. An attachToParent of
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.agent_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    missingId: {
      id = R.id.chatMessage;
      AppCompatTextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root of another type throws
      // ClassCastException here.
      return new AgentMessageItemBinding((ConstraintLayout) rootView, chatMessage, statusIcon,
          time);
    }
    // Reached only through a break. If time is absent, id is still R.id.time, and getResourceName
    // yields its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
