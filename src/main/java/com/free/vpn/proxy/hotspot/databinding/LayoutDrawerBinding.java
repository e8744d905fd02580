/*
 * Holds typed references to the children of the layout_drawer layout so that callers reach each
 * view through a field instead of repeated ID lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind finds every required child, wraps the nested support-links block
 * in its own binding, and passes everything to the private constructor. The result cannot be
 * changed after it is built: every field is final and set exactly once, and getRoot returns the
 * same ConstraintLayout that was bound. If any child cannot be found, bind throws a
 * NullPointerException that names the first missing ID.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * Every public field is non-null on any instance, because bind never calls the constructor while a
 * lookup has failed.
 */
public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * The same object as drawerRoot, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AppCompatTextView btnAccount;

  @NonNull
  public final AppCompatTextView btnAdsButton;

  @NonNull
  public final ConstraintLayout btnBuySubscription;

  @NonNull
  public final ConstraintLayout btnChatGpt;

  @NonNull
  public final AppCompatTextView btnClaimGift;

  @NonNull
  public final AppCompatTextView btnDiscountPromo;

  @NonNull
  public final AppCompatTextView btnFaq;

  @NonNull
  public final AppCompatTextView btnMain;

  @NonNull
  public final AppCompatTextView btnOtherInstall;

  @NonNull
  public final AppCompatTextView btnSandbox;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnSupport;

  @NonNull
  public final AppCompatTextView btnTutorial;

  @NonNull
  public final ConstraintLayout btnUpdate;

  @NonNull
  public final AppCompatTextView btnUpgradeVip;

  @NonNull
  public final AppCompatTextView btnWheelOfFortune;

  @NonNull
  public final AppCompatTextView credentials;

  /**
   * Not a looked-up child: bind assigns the bound root view itself here, so this field and
   * rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout drawerRoot;

  @NonNull
  public final AppCompatImageView icSettings;

  @NonNull
  public final ScrollView menuItemsContainer;

  @NonNull
  public final AppCompatTextView newBadge;

  @NonNull
  public final AppCompatTextView offerBadge;

  @NonNull
  public final AppCompatTextView pandaName;

  @NonNull
  public final AppCompatTextView spinNewBadge;

  /**
   * A nested binding rather than a view; its own getRoot is the child that bind found under
   * R.id.supportLinks.
   */
  @NonNull
  public final ItemSupportButtonsBinding supportLinks;

  @NonNull
  public final AppCompatTextView tryNowBadge;

  @NonNull
  public final AppCompatTextView txtBuySubscription;

  @NonNull
  public final AppCompatTextView txtChatGpt;

  @NonNull
  public final AppCompatTextView txtUpdate;

  /**
   * Only bind calls this. The argument order must match the parameter list exactly, and most
   * parameters share the type AppCompatTextView. Two swapped arguments would still compile but
   * would put the wrong view in each field.
   */
  private LayoutDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView appVersion,
      @NonNull AppCompatTextView btnAccount, @NonNull AppCompatTextView btnAdsButton,
      @NonNull ConstraintLayout btnBuySubscription, @NonNull ConstraintLayout btnChatGpt,
      @NonNull AppCompatTextView btnClaimGift, @NonNull AppCompatTextView btnDiscountPromo,
      @NonNull AppCompatTextView btnFaq, @NonNull AppCompatTextView btnMain,
      @NonNull AppCompatTextView btnOtherInstall, @NonNull AppCompatTextView btnSandbox,
      @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView btnSupport,
      @NonNull AppCompatTextView btnTutorial, @NonNull ConstraintLayout btnUpdate,
      @NonNull AppCompatTextView btnUpgradeVip, @NonNull AppCompatTextView btnWheelOfFortune,
      @NonNull AppCompatTextView credentials, @NonNull ConstraintLayout drawerRoot,
      @NonNull AppCompatImageView icSettings, @NonNull ScrollView menuItemsContainer,
      @NonNull AppCompatTextView newBadge, @NonNull AppCompatTextView offerBadge,
      @NonNull AppCompatTextView pandaName, @NonNull AppCompatTextView spinNewBadge,
      @NonNull ItemSupportButtonsBinding supportLinks, @NonNull AppCompatTextView tryNowBadge,
      @NonNull AppCompatTextView txtBuySubscription, @NonNull AppCompatTextView txtChatGpt,
      @NonNull AppCompatTextView txtUpdate) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appVersion = appVersion;
    this.btnAccount = btnAccount;
    this.btnAdsButton = btnAdsButton;
    this.btnBuySubscription = btnBuySubscription;
    this.btnChatGpt = btnChatGpt;
    this.btnClaimGift = btnClaimGift;
    this.btnDiscountPromo = btnDiscountPromo;
    this.btnFaq = btnFaq;
    this.btnMain = btnMain;
    this.btnOtherInstall = btnOtherInstall;
    this.btnSandbox = btnSandbox;
    this.btnShare = btnShare;
    this.btnSupport = btnSupport;
    this.btnTutorial = btnTutorial;
    this.btnUpdate = btnUpdate;
    this.btnUpgradeVip = btnUpgradeVip;
    this.btnWheelOfFortune = btnWheelOfFortune;
    this.credentials = credentials;
    this.drawerRoot = drawerRoot;
    this.icSettings = icSettings;
    this.menuItemsContainer = menuItemsContainer;
    this.newBadge = newBadge;
    this.offerBadge = offerBadge;
    this.pandaName = pandaName;
    this.spinNewBadge = spinNewBadge;
    this.supportLinks = supportLinks;
    this.tryNowBadge = tryNowBadge;
    this.txtBuySubscription = txtBuySubscription;
    this.txtChatGpt = txtChatGpt;
    this.txtUpdate = txtUpdate;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes then produce no LayoutParams, and the
   * root stays detached until the caller adds it to a container.
   */
  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams for parent from the root's
    // layout attributes without attaching the root. Attaching happens only in the step below, so
    // bind sees the same root either way. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block is the error path. Each failed lookup breaks out with id still holding
    // the ID just tried, which skips the return at the end of the block. For example, if btnFaq is
    // absent, id equals R.id.btnFaq at the break, btnMain and the later children are never looked
    // up, and the exception below names btnFaq.
    missingId: {
      id = R.id.appIcon;
      // findChildViewById searches beneath rootView's children and never matches rootView itself.
      // The return type is inferred from the declared type of the local, so a child of the wrong
      // class fails here with a ClassCastException rather than reaching the null check.
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnAccount;
      AppCompatTextView btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btnAdsButton;
      AppCompatTextView btnAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (btnAdsButton == null) {
        break missingId;
      }

      id = R.id.btnBuySubscription;
      ConstraintLayout btnBuySubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySubscription == null) {
        break missingId;
      }

      id = R.id.btnChatGpt;
      ConstraintLayout btnChatGpt = ViewBindings.findChildViewById(rootView, id);
      if (btnChatGpt == null) {
        break missingId;
      }

      id = R.id.btnClaimGift;
      AppCompatTextView btnClaimGift = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimGift == null) {
        break missingId;
      }

      id = R.id.btnDiscountPromo;
      AppCompatTextView btnDiscountPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscountPromo == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      AppCompatTextView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnMain;
      AppCompatTextView btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnOtherInstall;
      AppCompatTextView btnOtherInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherInstall == null) {
        break missingId;
      }

      id = R.id.btnSandbox;
      AppCompatTextView btnSandbox = ViewBindings.findChildViewById(rootView, id);
      if (btnSandbox == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      AppCompatTextView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      AppCompatTextView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      ConstraintLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpgradeVip;
      AppCompatTextView btnUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeVip == null) {
        break missingId;
      }

      id = R.id.btnWheelOfFortune;
      AppCompatTextView btnWheelOfFortune = ViewBindings.findChildViewById(rootView, id);
      if (btnWheelOfFortune == null) {
        break missingId;
      }

      id = R.id.credentials;
      AppCompatTextView credentials = ViewBindings.findChildViewById(rootView, id);
      if (credentials == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because a search of the children
      // would never return rootView itself. The cast throws ClassCastException if the bound view
      // is not a ConstraintLayout.
      ConstraintLayout drawerRoot = (ConstraintLayout) rootView;

      id = R.id.icSettings;
      AppCompatImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.menuItemsContainer;
      ScrollView menuItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsContainer == null) {
        break missingId;
      }

      id = R.id.newBadge;
      AppCompatTextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.offerBadge;
      AppCompatTextView offerBadge = ViewBindings.findChildViewById(rootView, id);
      if (offerBadge == null) {
        break missingId;
      }

      id = R.id.pandaName;
      AppCompatTextView pandaName = ViewBindings.findChildViewById(rootView, id);
      if (pandaName == null) {
        break missingId;
      }

      id = R.id.spinNewBadge;
      AppCompatTextView spinNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (spinNewBadge == null) {
        break missingId;
      }

      id = R.id.supportLinks;
      // Taken as a plain View because it is the root of an included layout; the views inside it
      // are resolved by ItemSupportButtonsBinding.bind rather than by this method.
      View supportLinks = ViewBindings.findChildViewById(rootView, id);
      if (supportLinks == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      ItemSupportButtonsBinding binding_supportLinks = ItemSupportButtonsBinding.bind(supportLinks);

      id = R.id.tryNowBadge;
      AppCompatTextView tryNowBadge = ViewBindings.findChildViewById(rootView, id);
      if (tryNowBadge == null) {
        break missingId;
      }

      id = R.id.txtBuySubscription;
      AppCompatTextView txtBuySubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtBuySubscription == null) {
        break missingId;
      }

      id = R.id.txtChatGpt;
      AppCompatTextView txtChatGpt = ViewBindings.findChildViewById(rootView, id);
      if (txtChatGpt == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      AppCompatTextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The root appears twice in this call,
      // once cast as the binding root and once as drawerRoot.
      return new LayoutDrawerBinding((ConstraintLayout) rootView, appIcon, appVersion, btnAccount,
          btnAdsButton, btnBuySubscription, btnChatGpt, btnClaimGift, btnDiscountPromo, btnFaq,
          btnMain, btnOtherInstall, btnSandbox, btnShare, btnSupport, btnTutorial, btnUpdate,
          btnUpgradeVip, btnWheelOfFortune, credentials, drawerRoot, icSettings, menuItemsContainer,
          newBadge, offerBadge, pandaName, spinNewBadge, binding_supportLinks, tryNowBadge,
          txtBuySubscription, txtChatGpt, txtUpdate);
    }
    // Converts the numeric ID into its resource name in package:type/entry form so that the
    // message is readable. This line runs only after a break, so id is always the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as soon as the binding is built, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
