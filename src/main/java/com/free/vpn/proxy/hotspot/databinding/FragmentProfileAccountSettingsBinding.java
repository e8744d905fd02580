/*
 * Binds the account-settings block of the profile screen: six ProfileActionButton actions, the
 * container and Flow helper that arrange them, and a title. inflate builds the layout, and bind
 * looks up each id; it either returns a fully filled instance or throws a NullPointerException
 * naming the first missing id. FragmentProfileBinding also calls this bind on the view it finds
 * under accountSettings. That view must therefore be a ConstraintLayout containing all nine
 * children listed here.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.buttons.ProfileActionButton;

public final class FragmentProfileAccountSettingsBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileActionButton btnChangeEmail;

  @NonNull
  public final ProfileActionButton btnChangePassword;

  @NonNull
  public final ProfileActionButton btnDeleteAccount;

  @NonNull
  public final ProfileActionButton btnDevices;

  @NonNull
  public final ProfileActionButton btnLogout;

  @NonNull
  public final ProfileActionButton btnSpinsLeft;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * A ConstraintLayout helper view that bind finds by id like any other child; it does nothing
   * more with it.
   */
  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final AppCompatTextView titleAccountSettings;

  /**
   * Private, so an instance exists only after bind has found all nine children.
   */
  private FragmentProfileAccountSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileActionButton btnChangeEmail, @NonNull ProfileActionButton btnChangePassword,
      @NonNull ProfileActionButton btnDeleteAccount, @NonNull ProfileActionButton btnDevices,
      @NonNull ProfileActionButton btnLogout, @NonNull ProfileActionButton btnSpinsLeft,
      @NonNull ConstraintLayout buttonsContainer, @NonNull Flow buttonsFlow,
      @NonNull AppCompatTextView titleAccountSettings) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.btnChangePassword = btnChangePassword;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDevices = btnDevices;
    this.btnLogout = btnLogout;
    this.btnSpinsLeft = btnSpinsLeft;
    this.buttonsContainer = buttonsContainer;
    this.buttonsFlow = buttonsFlow;
    this.titleAccountSettings = titleAccountSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, so callers get that type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentProfileAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAccountSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every search, so a break leaves the failing id in it. For example, if
    // btnChangeEmail through btnDeleteAccount exist but btnDevices is absent, id holds
    // R.id.btnDevices and the error names it. When this bind is called from
    // FragmentProfileBinding, the profile binding fails with that inner name.
    missingId: {
      id = R.id.btnChangeEmail;
      ProfileActionButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      ProfileActionButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      ProfileActionButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnDevices;
      ProfileActionButton btnDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnDevices == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      ProfileActionButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSpinsLeft;
      ProfileActionButton btnSpinsLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSpinsLeft == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buttonsFlow;
      Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.title_account_settings;
      AppCompatTextView titleAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleAccountSettings == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, as can happen when the accountSettings view in the profile layout is of
      // another type.
      return new FragmentProfileAccountSettingsBinding((ConstraintLayout) rootView, btnChangeEmail,
          btnChangePassword, btnDeleteAccount, btnDevices, btnLogout, btnSpinsLeft,
          buttonsContainer, buttonsFlow, titleAccountSettings);
    }
    // Reached only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
