/*
 * Holds typed references to the views of the fragment_sbs_test3 layout, including the pay_methods
 * list, the tv_select_payment label and the sbs_list of options. An inflate overload builds the
 * tree and calls bind, which looks up each id under the root and builds nested bindings for the
 * included tabs, the promo icons and, when present, the discount header and the pay-methods
 * dialog. The private constructor then stores the results. A missing @NonNull view makes bind
 * throw, and a missing @Nullable one just leaves its field null. Here discountHeader is optional,
 * and both tabs use TabItemVipSbs3Binding.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentSbsTest3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final View bgOffer;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView btnHavePromoCode;

  @NonNull
  public final TextView btnLogIn;

  @NonNull
  public final AppCompatTextView btnTryTrial;

  @Nullable
  public final Guideline centerGuide;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Nullable here: bind leaves it null when the inflated tree has no discount_header, so callers
   * must check it before use.
   */
  @Nullable
  public final DiscountHeaderLayoutBinding discountHeader;

  @Nullable
  public final AppCompatImageView discountImage;

  @Nullable
  public final Group discountScreenGroup;

  /**
   * generalTab and vipTab share one binding class, but each is bound to its own view, so they hold
   * separate children.
   */
  @NonNull
  public final TabItemVipSbs3Binding generalTab;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final RecyclerView payMethods;

  @Nullable
  public final DialogSubscriptionPayMethods2Binding payMethodsDialog;

  @NonNull
  public final SbsScreenPromoGroup13Binding promoIconsLayout;

  @Nullable
  public final AppCompatImageView promoImage;

  @NonNull
  public final RecyclerView sbsList;

  @NonNull
  public final Flow tabLayout;

  @NonNull
  public final AppCompatTextView tvSelectPayment;

  @NonNull
  public final TabItemVipSbs3Binding vipTab;

  /**
   * Called only from bind once every required view exists; it copies each reference into its field
   * unchanged.
   */
  private FragmentSbsTest3Binding(@NonNull View rootView, @Nullable View bgOffer,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatTextView btnHavePromoCode,
      @NonNull TextView btnLogIn, @NonNull AppCompatTextView btnTryTrial,
      @Nullable Guideline centerGuide, @NonNull ConstraintLayout contentRoot,
      @Nullable DiscountHeaderLayoutBinding discountHeader,
      @Nullable AppCompatImageView discountImage, @Nullable Group discountScreenGroup,
      @NonNull TabItemVipSbs3Binding generalTab, @NonNull Barrier headerBarrier,
      @NonNull RecyclerView payMethods,
      @Nullable DialogSubscriptionPayMethods2Binding payMethodsDialog,
      @NonNull SbsScreenPromoGroup13Binding promoIconsLayout,
      @Nullable AppCompatImageView promoImage, @NonNull RecyclerView sbsList,
      @NonNull Flow tabLayout, @NonNull AppCompatTextView tvSelectPayment,
      @NonNull TabItemVipSbs3Binding vipTab) {
    this.rootView = rootView;
    this.bgOffer = bgOffer;
    this.btnContinue = btnContinue;
    this.btnHavePromoCode = btnHavePromoCode;
    this.btnLogIn = btnLogIn;
    this.btnTryTrial = btnTryTrial;
    this.centerGuide = centerGuide;
    this.contentRoot = contentRoot;
    this.discountHeader = discountHeader;
    this.discountImage = discountImage;
    this.discountScreenGroup = discountScreenGroup;
    this.generalTab = generalTab;
    this.headerBarrier = headerBarrier;
    this.payMethods = payMethods;
    this.payMethodsDialog = payMethodsDialog;
    this.promoIconsLayout = promoIconsLayout;
    this.promoImage = promoImage;
    this.sbsList = sbsList;
    this.tabLayout = tabLayout;
    this.tvSelectPayment = tvSelectPayment;
    this.vipTab = vipTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbsTest3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbsTest3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind needs. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sbs_test3, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbsTest3Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; optional views may stay null.
    int id;
    missingId: {
      // bgOffer is optional and can never cause a break, so it is looked up directly without
      // recording its id in id.
      View bgOffer = ViewBindings.findChildViewById(rootView, R.id.bg_offer);

      // From here on, id is set before each lookup, so the error after the block names the first
      // required view missing in this order.
      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_have_promo_code;
      AppCompatTextView btnHavePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnHavePromoCode == null) {
        break missingId;
      }

      id = R.id.btn_log_in;
      TextView btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.btn_try_trial;
      AppCompatTextView btnTryTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnTryTrial == null) {
        break missingId;
      }

      id = R.id.center_guide;
      // A missing center_guide is allowed: the field stays null and the lookups continue.
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.discount_header;
      View discountHeader = ViewBindings.findChildViewById(rootView, id);
      DiscountHeaderLayoutBinding binding_discountHeader;
      // The header's own binding is created only when the view exists; otherwise the field is
      // null.
      if (discountHeader != null) {
        binding_discountHeader = DiscountHeaderLayoutBinding.bind(discountHeader);
      } else {
        binding_discountHeader = null;
      }

      id = R.id.discount_image;
      AppCompatImageView discountImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.discount_screen_group;
      Group discountScreenGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.general_tab;
      View generalTab = ViewBindings.findChildViewById(rootView, id);
      if (generalTab == null) {
        break missingId;
      }
      // Required include: the view must exist before its nested binding is built, or the method
      // breaks out with id set to general_tab.
      TabItemVipSbs3Binding binding_generalTab = TabItemVipSbs3Binding.bind(generalTab);

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      // pay_methods is a required RecyclerView, so its absence stops binding with an error naming
      // pay_methods.
      id = R.id.pay_methods;
      RecyclerView payMethods = ViewBindings.findChildViewById(rootView, id);
      if (payMethods == null) {
        break missingId;
      }

      id = R.id.pay_methods_dialog;
      View payMethodsDialog = ViewBindings.findChildViewById(rootView, id);
      DialogSubscriptionPayMethods2Binding binding_payMethodsDialog;
      if (payMethodsDialog != null) {
        binding_payMethodsDialog = DialogSubscriptionPayMethods2Binding.bind(payMethodsDialog);
      } else {
        binding_payMethodsDialog = null;
      }

      id = R.id.promo_icons_layout;
      View promoIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoIconsLayout == null) {
        break missingId;
      }
      SbsScreenPromoGroup13Binding binding_promoIconsLayout = SbsScreenPromoGroup13Binding.bind(promoIconsLayout);

      id = R.id.promo_image;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sbs_list;
      RecyclerView sbsList = ViewBindings.findChildViewById(rootView, id);
      if (sbsList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      Flow tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // tv_select_payment is required, so an inflated tree without it cannot produce this binding.
      id = R.id.tv_select_payment;
      AppCompatTextView tvSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayment == null) {
        break missingId;
      }

      id = R.id.vip_tab;
      View vipTab = ViewBindings.findChildViewById(rootView, id);
      if (vipTab == null) {
        break missingId;
      }
      TabItemVipSbs3Binding binding_vipTab = TabItemVipSbs3Binding.bind(vipTab);

      // All required views were found; bgOffer, centerGuide, discountImage, discountScreenGroup,
      // promoImage and the optional nested bindings may be null.
      return new FragmentSbsTest3Binding(rootView, bgOffer, btnContinue, btnHavePromoCode, btnLogIn,
          btnTryTrial, centerGuide, contentRoot, binding_discountHeader, discountImage,
          discountScreenGroup, binding_generalTab, headerBarrier, payMethods,
          binding_payMethodsDialog, binding_promoIconsLayout, promoImage, sbsList, tabLayout,
          tvSelectPayment, binding_vipTab);
    }
    // Reached only by a break; the numeric id is converted to its resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
