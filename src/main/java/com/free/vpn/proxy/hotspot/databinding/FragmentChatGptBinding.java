/*
 * Wraps the chat screen's view tree in an object that holds typed, non-null references to a blur
 * view, a Compose host, an empty-state text, a message list and two included sub-layouts. A caller
 * either inflates the layout through one of the two inflate overloads or passes an already
 * inflated root to bind. Both routes end in bind, which looks up every child by ID and then either
 * returns a fully populated instance or throws. The two included views are wrapped in their own
 * binding objects, so their children are reached through inputView and requestControls.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.BlurView;

public final class FragmentChatGptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final AppCompatTextView emptyPlaceholder;

  /**
   * Holds the wrapper built by InputViewBinding.bind around the included view, not the raw view
   * that the lookup found.
   */
  @NonNull
  public final InputViewBinding inputView;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final GtpControlsViewBinding requestControls;

  private FragmentChatGptBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull ComposeView composeContainer, @NonNull AppCompatTextView emptyPlaceholder,
      @NonNull InputViewBinding inputView, @NonNull RecyclerView messagesList,
      @NonNull GtpControlsViewBinding requestControls) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.composeContainer = composeContainer;
    this.emptyPlaceholder = emptyPlaceholder;
    this.inputView = inputView;
    this.messagesList = messagesList;
    this.requestControls = requestControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while attaching stays a
    // separate step, so bind always receives the inflated root itself. A caller that passes true
    // for attachToParent must also supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGptBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first ID that was not found. The checks run in the order blurView,
    // compose_container, empty_placeholder, input_view, messages_list, request_controls, and that
    // order decides which name the exception reports when several views are absent.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.empty_placeholder;
      AppCompatTextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.input_view;
      View inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      // The field exposes this wrapper rather than the raw view, so the input layout's own
      // children are reached through it.
      InputViewBinding binding_inputView = InputViewBinding.bind(inputView);

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.request_controls;
      View requestControls = ViewBindings.findChildViewById(rootView, id);
      if (requestControls == null) {
        break missingId;
      }
      GtpControlsViewBinding binding_requestControls = GtpControlsViewBinding.bind(requestControls);

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentChatGptBinding((ConstraintLayout) rootView, blurView, composeContainer,
          emptyPlaceholder, binding_inputView, messagesList, binding_requestControls);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so a missing
    // messages_list view produces a message ending in "id/messages_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
