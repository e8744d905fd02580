/*
 * Collects the views of the phone sign-up layout into final fields: the number and country-code
 * inputs, the country icons and overlay, the get-code button, the code field with its Group, the
 * password and confirmation inputs, and a divider. The inflate overloads inflate the layout and
 * hand its root to bind. bind searches for fifteen children in a fixed order and stops at the
 * first one missing, so no partly filled binding is ever built. signUpPhoneContainer and the
 * private rootView are the same root object.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.DividerView;
import com.free.vpn.proxy.hotspot.ui.components.TextInputContainerLayout;
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.PinEntryEditText;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding class for the layout file {@code . R . layout . sign_up_phone_layout}
 *
 * <p>This class can be used to directly interact with views in the layout XML file, providing
 * type-safety and preventing null pointer exceptions.</p>
 */
public final class SignUpPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGetCode;

  /**
   * A ConstraintLayout Group sets the visibility of every widget it references. Changing this
   * field's visibility therefore shows or hides that whole set of views together.
   */
  @NonNull
  public final Group codeConfirmGroup;

  @NonNull
  public final PinEntryEditText codeField;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView icPhoneCountry;

  @NonNull
  public final AppCompatEditText phoneField;

  @NonNull
  public final AppCompatTextView phoneNumberCountryCode;

  @NonNull
  public final TextInputContainerLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phonePasswordConfirmField;

  @NonNull
  public final TextInputContainerLayout phonePasswordConfirmLayout;

  @NonNull
  public final TextInputEditText phonePasswordField;

  @NonNull
  public final TextInputContainerLayout phonePasswordLayout;

  /**
   * This field is typed as a plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View selectCountryOverlay;

  @NonNull
  public final ConstraintLayout signUpPhoneContainer;

  @NonNull
  public final TextInputContainerLayout verificationCodeLayout;

  @NonNull
  public final DividerView verticalDivider;

  private SignUpPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGetCode, @NonNull Group codeConfirmGroup,
      @NonNull PinEntryEditText codeField, @NonNull AppCompatImageView icArrow,
      @NonNull AppCompatImageView icPhoneCountry, @NonNull AppCompatEditText phoneField,
      @NonNull AppCompatTextView phoneNumberCountryCode,
      @NonNull TextInputContainerLayout phoneNumberLayout,
      @NonNull TextInputEditText phonePasswordConfirmField,
      @NonNull TextInputContainerLayout phonePasswordConfirmLayout,
      @NonNull TextInputEditText phonePasswordField,
      @NonNull TextInputContainerLayout phonePasswordLayout, @NonNull View selectCountryOverlay,
      @NonNull ConstraintLayout signUpPhoneContainer,
      @NonNull TextInputContainerLayout verificationCodeLayout,
      @NonNull DividerView verticalDivider) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.codeConfirmGroup = codeConfirmGroup;
    this.codeField = codeField;
    this.icArrow = icArrow;
    this.icPhoneCountry = icPhoneCountry;
    this.phoneField = phoneField;
    this.phoneNumberCountryCode = phoneNumberCountryCode;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phonePasswordConfirmField = phonePasswordConfirmField;
    this.phonePasswordConfirmLayout = phonePasswordConfirmLayout;
    this.phonePasswordField = phonePasswordField;
    this.phonePasswordLayout = phonePasswordLayout;
    this.selectCountryOverlay = selectCountryOverlay;
    this.signUpPhoneContainer = signUpPhoneContainer;
    this.verificationCodeLayout = verificationCodeLayout;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent layout params. The caller must
    // add getRoot() to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If it were, it would return the parent, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.sign_up_phone_layout, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPhoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before every lookup. After a break it names the first child not found, in
    // this order, even if later children are also absent.
    missingId: {
      id = R.id.btnGetCode;
      AppCompatTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.codeConfirmGroup;
      Group codeConfirmGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeConfirmGroup == null) {
        break missingId;
      }

      id = R.id.codeField;
      PinEntryEditText codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      // The resource ids here are snake_case while the fields are camelCase. An error message
      // therefore shows ic_arrow, not icArrow.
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

      id = R.id.phoneField;
      AppCompatEditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phoneNumberCountryCode;
      AppCompatTextView phoneNumberCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCountryCode == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      TextInputContainerLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phonePasswordConfirmField;
      TextInputEditText phonePasswordConfirmField = ViewBindings.findChildViewById(rootView, id);
      if (phonePasswordConfirmField == null) {
        break missingId;
      }

      id = R.id.phonePasswordConfirmLayout;
      TextInputContainerLayout phonePasswordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonePasswordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.phonePasswordField;
      TextInputEditText phonePasswordField = ViewBindings.findChildViewById(rootView, id);
      if (phonePasswordField == null) {
        break missingId;
      }

      id = R.id.phonePasswordLayout;
      TextInputContainerLayout phonePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonePasswordLayout == null) {
        break missingId;
      }

      id = R.id.selectCountryOverlay;
      View selectCountryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryOverlay == null) {
        break missingId;
      }

      // At this point id still holds selectCountryOverlay's value, which is harmless because no
      // break can happen until id is reassigned on the next step. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all earlier lookups have succeeded.
      ConstraintLayout signUpPhoneContainer = (ConstraintLayout) rootView;

      id = R.id.verificationCodeLayout;
      TextInputContainerLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      DividerView verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as signUpPhoneContainer. The other
      // arguments follow the field order.
      return new SignUpPhoneLayoutBinding((ConstraintLayout) rootView, btnGetCode, codeConfirmGroup,
          codeField, icArrow, icPhoneCountry, phoneField, phoneNumberCountryCode, phoneNumberLayout,
          phonePasswordConfirmField, phonePasswordConfirmLayout, phonePasswordField,
          phonePasswordLayout, selectCountryOverlay, signUpPhoneContainer, verificationCodeLayout,
          verticalDivider);
    }
    // The numeric id becomes a resource name, such as one ending in id/verticalDivider when only
    // the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
