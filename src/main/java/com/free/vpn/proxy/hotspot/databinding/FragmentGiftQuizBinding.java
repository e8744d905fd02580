/*
 * Binds the fragment_gift_quiz layout, whose root is a FrameLayout, to eight typed view fields.
 * inflate builds the tree and passes its root to bind; bind resolves each required child id in
 * order and throws on the first one that is absent, so a constructed binding never holds a null
 * field.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentGiftQuizBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root it is given to that class; a different root
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView errorLabel;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final AppCompatTextView quantityHint;

  @NonNull
  public final AppCompatEditText quantityInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentGiftQuizBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatTextView errorLabel,
      @NonNull AppCompatEditText input, @NonNull RecyclerView options,
      @NonNull AppCompatTextView quantityHint, @NonNull AppCompatEditText quantityInput,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.errorLabel = errorLabel;
    this.input = input;
    this.options = options;
    this.quantityHint = quantityHint;
    this.quantityInput = quantityInput;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_gift_quiz, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Lookups run from btn_continue to title; if input is missing, for example, btn_continue and
    // error_label have already been found and id still holds R.id.input at the break.
    missingId: {
      id = R.id.btn_continue;
      // A null result means no view with this id exists under rootView.
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.error_label;
      AppCompatTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.quantity_hint;
      AppCompatTextView quantityHint = ViewBindings.findChildViewById(rootView, id);
      if (quantityHint == null) {
        break missingId;
      }

      id = R.id.quantity_input;
      AppCompatEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentGiftQuizBinding((FrameLayout) rootView, btnContinue, errorLabel, input,
          options, quantityHint, quantityInput, scrollView, title);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
