/*
 * Provides typed references to the fragment_change_email views: a change button, an email edit
 * field, its TextInputContainerLayout, an error label and a title. The private constructor leaves
 * the static inflate overloads and bind as the only ways to create it. bind guarantees every
 * public field is non-null, or throws before construction.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.TextInputContainerLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnChange;

  @NonNull
  public final TextInputEditText emailField;

  /**
   * Project component for the email input. emailField is looked up separately by its own ID rather
   * than taken from this container.
   */
  @NonNull
  public final TextInputContainerLayout emailLayout;

  @NonNull
  public final AppCompatTextView errorLabel;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the root joins the parent is decided
    // by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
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

  private FragmentChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnChange, @NonNull TextInputEditText emailField,
      @NonNull TextInputContainerLayout emailLayout, @NonNull AppCompatTextView errorLabel,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.errorLabel = errorLabel;
    this.title = title;
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. The throw after the block reads it, so each
    // assignment must come before its lookup.
    int id;
    missingId: {
      id = R.id.btnChange;
      AppCompatTextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputContainerLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      AppCompatTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException for another root type.
      return new FragmentChangeEmailBinding((ConstraintLayout) rootView, btnChange, emailField,
          emailLayout, errorLabel, title);
    }
    // Converts the int ID to a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
