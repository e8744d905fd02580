/*
 * Binds the toolbar layout, giving callers typed access to the Toolbar, its title and the
 * surrounding controls, among them a SupportBadgeView and a LinearLayout. inflate may attach the
 * tree to a parent and always ends in bind. bind resolves ten children by id in a fixed order and
 * takes toolbarContainer from the root itself. It stops with an error naming the first child it
 * cannot find, so every field is non-null once a binding exists.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.SupportBadgeView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final AppCompatImageView btnAcc;

  /**
   * Typed as LinearLayout rather than an image view; any children inside it are not bound by this
   * class.
   */
  @NonNull
  public final LinearLayout btnBenefitsInfo;

  @NonNull
  public final AppCompatImageView btnBuyPremium;

  @NonNull
  public final AppCompatImageView btnHelp;

  @NonNull
  public final AppCompatImageView btnInfo;

  @NonNull
  public final AppCompatImageView btnNav;

  @NonNull
  public final AppCompatImageView btnSelectLanguageTb;

  /**
   * The lookup matches only the id. A view of another class under btnSupportMenu is rejected with
   * ClassCastException when it is assigned to this type, not with the missing-id error.
   */
  @NonNull
  public final SupportBadgeView btnSupportMenu;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull AppCompatImageView btnAcc, @NonNull LinearLayout btnBenefitsInfo,
      @NonNull AppCompatImageView btnBuyPremium, @NonNull AppCompatImageView btnHelp,
      @NonNull AppCompatImageView btnInfo, @NonNull AppCompatImageView btnNav,
      @NonNull AppCompatImageView btnSelectLanguageTb, @NonNull SupportBadgeView btnSupportMenu,
      @NonNull ConstraintLayout toolbarContainer, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnAcc = btnAcc;
    this.btnBenefitsInfo = btnBenefitsInfo;
    this.btnBuyPremium = btnBuyPremium;
    this.btnHelp = btnHelp;
    this.btnInfo = btnInfo;
    this.btnNav = btnNav;
    this.btnSelectLanguageTb = btnSelectLanguageTb;
    this.btnSupportMenu = btnSupportMenu;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Ten ids are checked in this order, and id is updated before each lookup so the failure path
    // can name the one that was absent.
    missingId: {
      id = R.id.appToolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btnAcc;
      AppCompatImageView btnAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnAcc == null) {
        break missingId;
      }

      id = R.id.btnBenefitsInfo;
      LinearLayout btnBenefitsInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBenefitsInfo == null) {
        break missingId;
      }

      id = R.id.btnBuyPremium;
      AppCompatImageView btnBuyPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPremium == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      AppCompatImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnNav;
      AppCompatImageView btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.btnSelectLanguageTb;
      AppCompatImageView btnSelectLanguageTb = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguageTb == null) {
        break missingId;
      }

      id = R.id.btnSupportMenu;
      SupportBadgeView btnSupportMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportMenu == null) {
        break missingId;
      }

      // toolbarContainer is the root, not a child, so it needs no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the nine lookups above have
      // succeeded.
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView;

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((ConstraintLayout) rootView, appToolbar, btnAcc,
          btnBenefitsInfo, btnBuyPremium, btnHelp, btnInfo, btnNav, btnSelectLanguageTb,
          btnSupportMenu, toolbarContainer, toolbarTitle);
    }
    // Only reached through a break. For example, a layout lacking btnHelp reports btnHelp, even if
    // btnInfo or later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
