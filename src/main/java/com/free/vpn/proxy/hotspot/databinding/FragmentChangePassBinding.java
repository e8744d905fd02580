/*
 * Binds the fragment_change_pass layout: a change button, an error label, and three password
 * inputs (passwordField, newPasswordField and newPasswordConfirmField), each paired with a
 * TextInputContainerLayout. inflate builds the view tree and passes its root to bind. bind
 * resolves all eight children by ID in a fixed order, then calls the private constructor, which
 * only stores them. A missing child stops the lookup at that point and raises an exception
 * carrying that child's resource name.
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

public final class FragmentChangePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnChange;

  @NonNull
  public final AppCompatTextView errorLabel;

  /**
   * Field and layout are separate lookups, so each pair must exist under the root with both IDs or
   * bind fails.
   */
  @NonNull
  public final TextInputEditText newPasswordConfirmField;

  @NonNull
  public final TextInputContainerLayout newPasswordConfirmLayout;

  @NonNull
  public final TextInputEditText newPasswordField;

  @NonNull
  public final TextInputContainerLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputContainerLayout passwordLayout;

  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; getRoot() then has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attachment, if
    // requested, is done by addView and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_pass, parent, false);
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

  private FragmentChangePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnChange, @NonNull AppCompatTextView errorLabel,
      @NonNull TextInputEditText newPasswordConfirmField,
      @NonNull TextInputContainerLayout newPasswordConfirmLayout,
      @NonNull TextInputEditText newPasswordField,
      @NonNull TextInputContainerLayout newPasswordLayout,
      @NonNull TextInputEditText passwordField,
      @NonNull TextInputContainerLayout passwordLayout) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.errorLabel = errorLabel;
    this.newPasswordConfirmField = newPasswordConfirmField;
    this.newPasswordConfirmLayout = newPasswordConfirmLayout;
    this.newPasswordField = newPasswordField;
    this.newPasswordLayout = newPasswordLayout;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
  }

  @NonNull
  public static FragmentChangePassBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can name the missing view.
    int id;
    missingId: {
      id = R.id.btnChange;
      AppCompatTextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      AppCompatTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirmField;
      TextInputEditText newPasswordConfirmField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmField == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirmLayout;
      // Lookups run in field order. If, say, both newPasswordConfirmLayout and passwordField are
      // missing, only newPasswordConfirmLayout is reported.
      TextInputContainerLayout newPasswordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordField;
      TextInputEditText newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputContainerLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputContainerLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Only reached with eight non-null views. The ConstraintLayout cast fails with
      // ClassCastException if the root is another type.
      return new FragmentChangePassBinding((ConstraintLayout) rootView, btnChange, errorLabel,
          newPasswordConfirmField, newPasswordConfirmLayout, newPasswordField, newPasswordLayout,
          passwordField, passwordLayout);
    }
    // The resource name gives a readable ID in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
