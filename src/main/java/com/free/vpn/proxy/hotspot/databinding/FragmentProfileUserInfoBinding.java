/*
 * Holds typed references to the views of the fragment_profile_user_info layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up each required child by id in a fixed order, casts the root to
 * ConstraintLayout and passes everything to the private constructor. A missing child stops the
 * lookups and raises a NullPointerException naming that id, so a returned binding never has a null
 * field. The instance keeps nothing but these final references, and getRoot returns the same root
 * view that bind received.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentProfileUserInfoBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the cast root view here, and the same object also goes to the
   * public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Declared as LinearLayout, so if the layout puts btn_select_language on another kind of view,
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSelectLanguage;

  @NonNull
  public final AppCompatTextView btnUpgradeVip;

  @NonNull
  public final AppCompatImageView countryIcon;

  @NonNull
  public final AppCompatTextView countryTitle;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView emailTitle;

  @NonNull
  public final AppCompatTextView expireDateTitle;

  @NonNull
  public final AppCompatTextView expireDateValue;

  @NonNull
  public final AppCompatTextView expireDateVipTitle;

  @NonNull
  public final AppCompatTextView expireDateVipValue;

  @NonNull
  public final AppCompatTextView nameTitle;

  @NonNull
  public final AppCompatImageView passCopy;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than containing
   * them, so changing its visibility changes those referenced views together.
   */
  @NonNull
  public final Group passGroup;

  @NonNull
  public final AppCompatTextView passTitle;

  @NonNull
  public final AppCompatCheckBox passToggle;

  @NonNull
  public final AppCompatTextView passwordField;

  @NonNull
  public final AppCompatTextView paymentIdTitle;

  @NonNull
  public final AppCompatTextView paymentIdValue;

  /**
   * Refers to the root ConstraintLayout itself rather than a child: bind supplies its local
   * rootView_ cast here, so this field and the private rootView_ point to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView statusValue;

  @NonNull
  public final AppCompatTextView subName;

  /**
   * A nested ConstraintLayout found by id under the root, distinct from the root held in rootView
   * and rootView_.
   */
  @NonNull
  public final ConstraintLayout subscriptionContainer;

  @NonNull
  public final AppCompatTextView titleUserInfo;

  @NonNull
  public final AppCompatTextView userIdTitle;

  @NonNull
  public final AppCompatTextView userIdValue;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Most parameters share the
   * AppCompatTextView type, so the argument order in bind must match this list exactly; swapping
   * two would compile but wire the wrong views to the fields.
   */
  private FragmentProfileUserInfoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout btnSelectLanguage, @NonNull AppCompatTextView btnUpgradeVip,
      @NonNull AppCompatImageView countryIcon, @NonNull AppCompatTextView countryTitle,
      @NonNull AppCompatTextView email, @NonNull AppCompatTextView emailTitle,
      @NonNull AppCompatTextView expireDateTitle, @NonNull AppCompatTextView expireDateValue,
      @NonNull AppCompatTextView expireDateVipTitle,
      @NonNull AppCompatTextView expireDateVipValue, @NonNull AppCompatTextView nameTitle,
      @NonNull AppCompatImageView passCopy, @NonNull Group passGroup,
      @NonNull AppCompatTextView passTitle, @NonNull AppCompatCheckBox passToggle,
      @NonNull AppCompatTextView passwordField, @NonNull AppCompatTextView paymentIdTitle,
      @NonNull AppCompatTextView paymentIdValue, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView statusTitle, @NonNull AppCompatTextView statusValue,
      @NonNull AppCompatTextView subName, @NonNull ConstraintLayout subscriptionContainer,
      @NonNull AppCompatTextView titleUserInfo, @NonNull AppCompatTextView userIdTitle,
      @NonNull AppCompatTextView userIdValue) {
    this.rootView_ = rootView_;
    this.btnSelectLanguage = btnSelectLanguage;
    this.btnUpgradeVip = btnUpgradeVip;
    this.countryIcon = countryIcon;
    this.countryTitle = countryTitle;
    this.email = email;
    this.emailTitle = emailTitle;
    this.expireDateTitle = expireDateTitle;
    this.expireDateValue = expireDateValue;
    this.expireDateVipTitle = expireDateVipTitle;
    this.expireDateVipValue = expireDateVipValue;
    this.nameTitle = nameTitle;
    this.passCopy = passCopy;
    this.passGroup = passGroup;
    this.passTitle = passTitle;
    this.passToggle = passToggle;
    this.passwordField = passwordField;
    this.paymentIdTitle = paymentIdTitle;
    this.paymentIdValue = paymentIdValue;
    this.rootView = rootView;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.subName = subName;
    this.subscriptionContainer = subscriptionContainer;
    this.titleUserInfo = titleUserInfo;
    this.userIdTitle = userIdTitle;
    this.userIdValue = userIdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // while a given parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The normal path returns from inside this labelled block, so the code after it runs only
    // after a break.
    missingId: {
      id = R.id.btn_select_language;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view has the id; a root that is not a ViewGroup yields null here,
      // so the check below breaks with btn_select_language.
      LinearLayout btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_vip;
      AppCompatTextView btnUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeVip == null) {
        break missingId;
      }

      id = R.id.country_icon;
      AppCompatImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.country_title;
      AppCompatTextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_title;
      AppCompatTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.expire_date_title;
      AppCompatTextView expireDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTitle == null) {
        break missingId;
      }

      id = R.id.expire_date_value;
      AppCompatTextView expireDateValue = ViewBindings.findChildViewById(rootView, id);
      if (expireDateValue == null) {
        break missingId;
      }

      id = R.id.expire_date_vip_title;
      AppCompatTextView expireDateVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (expireDateVipTitle == null) {
        break missingId;
      }

      id = R.id.expire_date_vip_value;
      AppCompatTextView expireDateVipValue = ViewBindings.findChildViewById(rootView, id);
      if (expireDateVipValue == null) {
        break missingId;
      }

      id = R.id.name_title;
      AppCompatTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.pass_copy;
      AppCompatImageView passCopy = ViewBindings.findChildViewById(rootView, id);
      if (passCopy == null) {
        break missingId;
      }

      id = R.id.pass_group;
      Group passGroup = ViewBindings.findChildViewById(rootView, id);
      if (passGroup == null) {
        break missingId;
      }

      id = R.id.pass_title;
      AppCompatTextView passTitle = ViewBindings.findChildViewById(rootView, id);
      if (passTitle == null) {
        break missingId;
      }

      id = R.id.pass_toggle;
      AppCompatCheckBox passToggle = ViewBindings.findChildViewById(rootView, id);
      if (passToggle == null) {
        break missingId;
      }

      id = R.id.password_field;
      AppCompatTextView passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.payment_id_title;
      AppCompatTextView paymentIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentIdTitle == null) {
        break missingId;
      }

      id = R.id.payment_id_value;
      AppCompatTextView paymentIdValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentIdValue == null) {
        break missingId;
      }

      // The root is cast partway through the lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, before status_title and the later ids are checked. The result
      // becomes the public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.status_title;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.status_value;
      AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.sub_name;
      AppCompatTextView subName = ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      id = R.id.subscription_container;
      ConstraintLayout subscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      id = R.id.title_user_info;
      AppCompatTextView titleUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleUserInfo == null) {
        break missingId;
      }

      id = R.id.user_id_title;
      AppCompatTextView userIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (userIdTitle == null) {
        break missingId;
      }

      id = R.id.user_id_value;
      AppCompatTextView userIdValue = ViewBindings.findChildViewById(rootView, id);
      if (userIdValue == null) {
        break missingId;
      }

      // The first argument casts rootView again for the private rootView_, while the local
      // rootView_ fills the public rootView parameter; both hold the same object.
      return new FragmentProfileUserInfoBinding((ConstraintLayout) rootView, btnSelectLanguage,
          btnUpgradeVip, countryIcon, countryTitle, email, emailTitle, expireDateTitle,
          expireDateValue, expireDateVipTitle, expireDateVipValue, nameTitle, passCopy, passGroup,
          passTitle, passToggle, passwordField, paymentIdTitle, paymentIdValue, rootView_,
          statusTitle, statusValue, subName, subscriptionContainer, titleUserInfo, userIdTitle,
          userIdValue);
    }
    // id still holds the value set just before the failed lookup; for example, if email is absent,
    // id is R.id.email and the resource name ends in id/email.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field; the message carries
    // the resource name rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
