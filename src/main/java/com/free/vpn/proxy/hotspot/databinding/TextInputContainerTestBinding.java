/*
 * Holds typed references to the eleven views of the text_input_container_test layout: an inner
 * childContainer, error, arrow and country icons, a label, a ViewStub anchor, an outline view, a
 * password toggle checkbox, a phone EditText with a country code text, and a DividerView. The
 * inflate overloads create the tree from that layout and hand it to bind. bind resolves the
 * children one by one in a fixed order and throws on the first one that is absent. Only after all
 * eleven are found does the private constructor store them beside the ConstraintLayout root.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.DividerView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class TextInputContainerTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView icPhoneCountry;

  @NonNull
  public final AppCompatTextView label;

  /**
   * bind finds the stub like any other child, so it must still be in the hierarchy, not yet
   * inflated and replaced, when bind runs, or the lookup returns null and binding fails.
   */
  @NonNull
  public final ViewStub labelCenterVerticalAnchor;

  @NonNull
  public final View outline;

  @NonNull
  public final MaterialCheckBox passwordToggle;

  @NonNull
  public final AppCompatEditText phoneField;

  @NonNull
  public final AppCompatTextView phoneNumberCountryCode;

  @NonNull
  public final DividerView verticalDivider;

  private TextInputContainerTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childContainer, @NonNull AppCompatImageView errorIcon,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView icPhoneCountry,
      @NonNull AppCompatTextView label, @NonNull ViewStub labelCenterVerticalAnchor,
      @NonNull View outline, @NonNull MaterialCheckBox passwordToggle,
      @NonNull AppCompatEditText phoneField, @NonNull AppCompatTextView phoneNumberCountryCode,
      @NonNull DividerView verticalDivider) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.errorIcon = errorIcon;
    this.icArrow = icArrow;
    this.icPhoneCountry = icPhoneCountry;
    this.label = label;
    this.labelCenterVerticalAnchor = labelCenterVerticalAnchor;
    this.outline = outline;
    this.passwordToggle = passwordToggle;
    this.phoneField = phoneField;
    this.phoneNumberCountryCode = phoneNumberCountryCode;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputContainerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputContainerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root; a true
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_input_container_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputContainerTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search all descendants of rootView by id in the order of this block, so the first
      // absent id in the sequence is the one reported; e.g. if both label and outline are absent,
      // the message names label.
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

      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_phone_country;
      AppCompatImageView icPhoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (icPhoneCountry == null) {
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
      // The declared type acts as an implicit cast, so a view with this id that is not a
      // MaterialCheckBox throws ClassCastException rather than taking the missing-id path.
      MaterialCheckBox passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.phone_field;
      AppCompatEditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phone_number_country_code;
      AppCompatTextView phoneNumberCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCountryCode == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      DividerView verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven children are found, so a root that is
      // not a ConstraintLayout is reported as a ClassCastException instead of as a missing view.
      return new TextInputContainerTestBinding((ConstraintLayout) rootView, childContainer,
          errorIcon, icArrow, icPhoneCountry, label, labelCenterVerticalAnchor, outline,
          passwordToggle, phoneField, phoneNumberCountryCode, verticalDivider);
    }
    // id still holds the failed lookup's id, which getResourceName renders as package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
