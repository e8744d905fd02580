/*
 * Binds the fragment_change_phone layout to ten typed view fields: a change button, an error
 * label, two image views, a phone edit field, a country-code text, a TextInputContainerLayout, an
 * overlay view, a title and a DividerView. inflate creates the view tree from the layout resource
 * and forwards the root to bind. bind looks up each child by ID in declaration order and builds
 * the instance through the private constructor. Construction happens only when every lookup
 * succeeds; otherwise the first missing ID is reported by name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.DividerView;
import com.free.vpn.proxy.hotspot.ui.components.TextInputContainerLayout;

public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnChange;

  @NonNull
  public final AppCompatTextView errorLabel;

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

  /**
   * A plain View field: bind requires only that a view with this ID is present, not any particular
   * subclass.
   */
  @NonNull
  public final View selectCountryOverlay;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final DividerView verticalDivider;

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params. A null
    // parent is allowed only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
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

  private FragmentChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnChange, @NonNull AppCompatTextView errorLabel,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView icPhoneCountry,
      @NonNull AppCompatEditText phoneField, @NonNull AppCompatTextView phoneNumberCountryCode,
      @NonNull TextInputContainerLayout phoneNumberLayout,
      @NonNull View selectCountryOverlay, @NonNull AppCompatTextView title,
      @NonNull DividerView verticalDivider) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.errorLabel = errorLabel;
    this.icArrow = icArrow;
    this.icPhoneCountry = icPhoneCountry;
    this.phoneField = phoneField;
    this.phoneNumberCountryCode = phoneNumberCountryCode;
    this.phoneNumberLayout = phoneNumberLayout;
    this.selectCountryOverlay = selectCountryOverlay;
    this.title = title;
    this.verticalDivider = verticalDivider;
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    // Records the ID under lookup; when a break leaves the block, the message built after it uses
    // this value.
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

      id = R.id.icArrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.icPhoneCountry;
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
      // Checked after phoneField and phoneNumberCountryCode, so if those are present and this is
      // absent, the error names phoneNumberLayout.
      TextInputContainerLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.selectCountryOverlay;
      View selectCountryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      DividerView verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentChangePhoneBinding((ConstraintLayout) rootView, btnChange, errorLabel,
          icArrow, icPhoneCountry, phoneField, phoneNumberCountryCode, phoneNumberLayout,
          selectCountryOverlay, title, verticalDivider);
    }
    // getResourceName yields the package:id/name string; for example, it ends in
    // id/verticalDivider when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
