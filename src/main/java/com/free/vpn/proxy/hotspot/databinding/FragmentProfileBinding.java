/*
 * Binds the profile screen, combining nested bindings for the account-settings and user-info
 * blocks with a message card. bind requires accountSettings, message, messageCard and
 * userInfoBlock. It looks up progressContainer and the root layout without a null check, so those
 * two fields may be null. The root is kept as a plain View with no cast, so any root type is
 * accepted.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final FragmentProfileAccountSettingsBinding accountSettings;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialCardView messageCard;

  /**
   * Nullable because bind stores the lookup result as is; callers must check it before use.
   */
  @Nullable
  public final FrameLayout progressContainer;

  /**
   * Despite its name, a nullable child layout, not the binding root, which is held in root.
   */
  @Nullable
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentProfileUserInfoBinding userInfoBlock;

  private FragmentProfileBinding(@NonNull View root,
      @NonNull FragmentProfileAccountSettingsBinding accountSettings,
      @NonNull AppCompatTextView message, @NonNull MaterialCardView messageCard,
      @Nullable FrameLayout progressContainer, @Nullable ConstraintLayout rootView,
      @NonNull FragmentProfileUserInfoBinding userInfoBlock) {
    this.root = root;
    this.accountSettings = accountSettings;
    this.message = message;
    this.messageCard = messageCard;
    this.progressContainer = progressContainer;
    this.rootView = rootView;
    this.userInfoBlock = userInfoBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // progressContainer and the root layout may be absent.
    int id;
    // As in the other bindings, a break leaves the failing id in id. For example, with
    // accountSettings and message present but messageCard absent, the thrown message names
    // messageCard.
    missingId: {
      id = R.id.accountSettings;
      View accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }
      // The nested bind runs at once. A view missing inside the account-settings block therefore
      // throws from there, naming that inner id, before message is looked up.
      FragmentProfileAccountSettingsBinding binding_accountSettings = FragmentProfileAccountSettingsBinding.bind(accountSettings);

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageCard;
      MaterialCardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      // No id assignment and no break: if this view is absent the field is null and binding
      // continues.
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, R.id.progressContainer);

      // Looked up by a literal numeric id rather than an R constant; a null result is likewise
      // stored without a check.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, 2131428497);

      id = R.id.userInfoBlock;
      View userInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBlock == null) {
        break missingId;
      }
      FragmentProfileUserInfoBinding binding_userInfoBlock = FragmentProfileUserInfoBinding.bind(userInfoBlock);

      // The root is passed through uncast, and two of the six child arguments may be null.
      return new FragmentProfileBinding(rootView, binding_accountSettings, message, messageCard,
          progressContainer, rootLayout, binding_userInfoBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
