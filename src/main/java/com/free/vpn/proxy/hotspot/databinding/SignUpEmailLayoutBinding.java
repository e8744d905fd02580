/*
 * Collects the views of the email sign-up layout into final fields: three text input fields, the
 * container layout around each, and the root. Both inflate overloads end in bind. bind finds each
 * child by id once and passes them all to the private constructor, so a binding only exists when
 * all six children were found. The root is kept privately for getRoot, and signUpEmailContainer
 * points at that same root object.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.TextInputContainerLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding class for the layout file {@code . R . layout . sign_up_email_layout}
 *
 * <p>This class can be used to directly interact with views in the layout XML file, providing
 * type-safety and preventing null pointer exceptions.</p>
 */
public final class SignUpEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputContainerLayout emailLayout;

  @NonNull
  public final TextInputEditText emailPasswordConfirmField;

  @NonNull
  public final TextInputContainerLayout emailPasswordConfirmLayout;

  @NonNull
  public final TextInputEditText emailPasswordField;

  @NonNull
  public final TextInputContainerLayout emailPasswordLayout;

  @NonNull
  public final ConstraintLayout signUpEmailContainer;

  private SignUpEmailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailField, @NonNull TextInputContainerLayout emailLayout,
      @NonNull TextInputEditText emailPasswordConfirmField,
      @NonNull TextInputContainerLayout emailPasswordConfirmLayout,
      @NonNull TextInputEditText emailPasswordField,
      @NonNull TextInputContainerLayout emailPasswordLayout,
      @NonNull ConstraintLayout signUpEmailContainer) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.emailPasswordConfirmField = emailPasswordConfirmField;
    this.emailPasswordConfirmLayout = emailPasswordConfirmLayout;
    this.emailPasswordField = emailPasswordField;
    this.emailPasswordLayout = emailPasswordLayout;
    this.signUpEmailContainer = signUpEmailContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // only take effect once the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below because inflate with attachToRoot true would return the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.sign_up_email_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpEmailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. Breaking out of this block therefore leaves id
    // holding the first child that was not found, and the later lookups are skipped.
    missingId: {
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

      id = R.id.emailPasswordConfirmField;
      TextInputEditText emailPasswordConfirmField = ViewBindings.findChildViewById(rootView, id);
      if (emailPasswordConfirmField == null) {
        break missingId;
      }

      id = R.id.emailPasswordConfirmLayout;
      TextInputContainerLayout emailPasswordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailPasswordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.emailPasswordField;
      TextInputEditText emailPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (emailPasswordField == null) {
        break missingId;
      }

      id = R.id.emailPasswordLayout;
      TextInputContainerLayout emailPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailPasswordLayout == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by a cast rather than a child
      // search. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout signUpEmailContainer = (ConstraintLayout) rootView;

      return new SignUpEmailLayoutBinding((ConstraintLayout) rootView, emailField, emailLayout,
          emailPasswordConfirmField, emailPasswordConfirmLayout, emailPasswordField,
          emailPasswordLayout, signUpEmailContainer);
    }
    // getResourceName turns the number into a readable name. For example, a missing password field
    // gives a message ending in id/emailPasswordField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
