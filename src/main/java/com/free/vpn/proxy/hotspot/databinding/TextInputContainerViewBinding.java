/*
 * Binds the text_input_container_view layout, which is inflated straight into an existing parent
 * rather than having a root of its own. inflate adds the layout's views to the given ViewGroup and
 * then binds that parent, so getRoot returns the caller's container, not a view created here. bind
 * finds six required children (inner container, error icon, label, ViewStub anchor, outline and
 * password toggle) and throws on the first one that is missing.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class TextInputContainerViewBinding implements ViewBinding {
  /**
   * Typed as View because it is whichever view was passed to bind; through inflate it is the
   * parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ViewStub labelCenterVerticalAnchor;

  @NonNull
  public final View outline;

  @NonNull
  public final MaterialCheckBox passwordToggle;

  private TextInputContainerViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout childContainer, @NonNull AppCompatImageView errorIcon,
      @NonNull AppCompatTextView label, @NonNull ViewStub labelCenterVerticalAnchor,
      @NonNull View outline, @NonNull MaterialCheckBox passwordToggle) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.errorIcon = errorIcon;
    this.label = label;
    this.labelCenterVerticalAnchor = labelCenterVerticalAnchor;
    this.outline = outline;
    this.passwordToggle = passwordToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check throws before inflation,
    // with a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's views become
    // children of parent and no separate root is kept.
    inflater.inflate(R.layout.text_input_container_view, parent);
    // Binding the parent works because bind searches its descendants, which now include the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static TextInputContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childContainer;
      ConstraintLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelCenterVerticalAnchor;
      ViewStub labelCenterVerticalAnchor = ViewBindings.findChildViewById(rootView, id);
      if (labelCenterVerticalAnchor == null) {
        break missingId;
      }

      id = R.id.outline;
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      MaterialCheckBox passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, so unlike layouts that have their own root, any
      // View type is accepted as the root.
      return new TextInputContainerViewBinding(rootView, childContainer, errorIcon, label,
          labelCenterVerticalAnchor, outline, passwordToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
