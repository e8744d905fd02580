/*
 * Holds typed references to the views of the fragment_sbs_test2 layout, so callers reach the
 * buttons, the sbs_list RecyclerView, the tab Flow and the included sub-layouts without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * id under that root, wraps included layouts in their own binding classes and hands everything to
 * the private constructor. Fields marked @NonNull are checked during bind, and a missing one
 * raises an exception. Fields marked @Nullable are left null when the inflated tree lacks them. An
 * instance only stores these references and keeps no other state.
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

public final class FragmentSbsTest2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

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
   * Holds the binding of the included discount_header view rather than the raw view; it is
   * required here, so bind never leaves it null.
   */
  @NonNull
  public final DiscountHeaderLayoutBinding discountHeader;

  @Nullable
  public final Group discountHeaderGroup;

  /**
   * generalTab and vipTab use the same binding class, each bound to its own included view, so the
   * two bindings are independent.
   */
  @NonNull
  public final TabItemVipSbsBinding generalTab;

  @NonNull
  public final Barrier headerBarrier;

  /**
   * Null when pay_methods_dialog is absent, because bind creates this nested binding only for a
   * view it actually found.
   */
  @Nullable
  public final DialogSubscriptionPayMethods2Binding payMethodsDialog;

  @Nullable
  public final PreofferTimerCardBinding preofferTimerCard;

  @Nullable
  public final Group preofferTimerCardGroup;

  @Nullable
  public final Group promoIconsGroup;

  @NonNull
  public final SbsScreenPromoGroup2Binding promoIconsLayout;

  @Nullable
  public final AppCompatImageView promoImage;

  @NonNull
  public final RecyclerView sbsList;

  @Nullable
  public final View space;

  @Nullable
  public final NewYearPromoSubscriptionCardBinding specialPromoCard;

  @Nullable
  public final Group specialPromoCardGroup;

  @NonNull
  public final Flow tabLayout;

  @Nullable
  public final Barrier upperHeaderBarrier;

  @NonNull
  public final TabItemVipSbsBinding vipTab;

  /**
   * Called only from bind, after every required lookup has succeeded; it stores the references as
   * given and performs no checks of its own.
   */
  private FragmentSbsTest2Binding(@NonNull View rootView, @NonNull AppCompatTextView btnContinue,
      @NonNull AppCompatTextView btnHavePromoCode, @NonNull TextView btnLogIn,
      @NonNull AppCompatTextView btnTryTrial, @Nullable Guideline centerGuide,
      @NonNull ConstraintLayout contentRoot, @NonNull DiscountHeaderLayoutBinding discountHeader,
      @Nullable Group discountHeaderGroup, @NonNull TabItemVipSbsBinding generalTab,
      @NonNull Barrier headerBarrier,
      @Nullable DialogSubscriptionPayMethods2Binding payMethodsDialog,
      @Nullable PreofferTimerCardBinding preofferTimerCard,
      @Nullable Group preofferTimerCardGroup, @Nullable Group promoIconsGroup,
      @NonNull SbsScreenPromoGroup2Binding promoIconsLayout, @Nullable AppCompatImageView promoImage,
      @NonNull RecyclerView sbsList, @Nullable View space,
      @Nullable NewYearPromoSubscriptionCardBinding specialPromoCard,
      @Nullable Group specialPromoCardGroup, @NonNull Flow tabLayout,
      @Nullable Barrier upperHeaderBarrier, @NonNull TabItemVipSbsBinding vipTab) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnHavePromoCode = btnHavePromoCode;
    this.btnLogIn = btnLogIn;
    this.btnTryTrial = btnTryTrial;
    this.centerGuide = centerGuide;
    this.contentRoot = contentRoot;
    this.discountHeader = discountHeader;
    this.discountHeaderGroup = discountHeaderGroup;
    this.generalTab = generalTab;
    this.headerBarrier = headerBarrier;
    this.payMethodsDialog = payMethodsDialog;
    this.preofferTimerCard = preofferTimerCard;
    this.preofferTimerCardGroup = preofferTimerCardGroup;
    this.promoIconsGroup = promoIconsGroup;
    this.promoIconsLayout = promoIconsLayout;
    this.promoImage = promoImage;
    this.sbsList = sbsList;
    this.space = space;
    this.specialPromoCard = specialPromoCard;
    this.specialPromoCardGroup = specialPromoCardGroup;
    this.tabLayout = tabLayout;
    this.upperHeaderBarrier = upperHeaderBarrier;
    this.vipTab = vipTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that was passed to bind, which is the inflated layout root and not
    // necessarily contentRoot.
    return rootView;
  }

  @NonNull
  public static FragmentSbsTest2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbsTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent still supplies layout params, but the inflater
    // returns the layout's own root rather than the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_sbs_test2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and the parent must then be non-null or this
      // call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbsTest2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; optional views may stay null.
    int id;
    // id always holds the last id looked up, so on a break it names the first required view found
    // missing in this order. For example, if btn_continue exists but btn_have_promo_code does not,
    // the error names btn_have_promo_code and no later views are searched.
    missingId: {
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
      // Optional lookup with no null check: a missing guide leaves centerGuide null and the search
      // simply continues.
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.discount_header;
      View discountHeader = ViewBindings.findChildViewById(rootView, id);
      if (discountHeader == null) {
        break missingId;
      }
      // The found view is handed to the include's own binding class, so the field stores that
      // binding and its children rather than the bare view.
      DiscountHeaderLayoutBinding binding_discountHeader = DiscountHeaderLayoutBinding.bind(discountHeader);

      id = R.id.discount_header_group;
      Group discountHeaderGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.general_tab;
      View generalTab = ViewBindings.findChildViewById(rootView, id);
      if (generalTab == null) {
        break missingId;
      }
      TabItemVipSbsBinding binding_generalTab = TabItemVipSbsBinding.bind(generalTab);

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.pay_methods_dialog;
      View payMethodsDialog = ViewBindings.findChildViewById(rootView, id);
      DialogSubscriptionPayMethods2Binding binding_payMethodsDialog;
      // Optional include: the nested binding is built only when the view exists; otherwise it
      // stays null, and the constructor accepts that.
      if (payMethodsDialog != null) {
        binding_payMethodsDialog = DialogSubscriptionPayMethods2Binding.bind(payMethodsDialog);
      } else {
        binding_payMethodsDialog = null;
      }

      id = R.id.preoffer_timer_card;
      View preofferTimerCard = ViewBindings.findChildViewById(rootView, id);
      PreofferTimerCardBinding binding_preofferTimerCard;
      if (preofferTimerCard != null) {
        binding_preofferTimerCard = PreofferTimerCardBinding.bind(preofferTimerCard);
      } else {
        binding_preofferTimerCard = null;
      }

      id = R.id.preoffer_timer_card_group;
      Group preofferTimerCardGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.promo_icons_group;
      Group promoIconsGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.promo_icons_layout;
      View promoIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoIconsLayout == null) {
        break missingId;
      }
      // Required include: a missing promo_icons_layout breaks out before its binding is built,
      // just like the plain required views.
      SbsScreenPromoGroup2Binding binding_promoIconsLayout = SbsScreenPromoGroup2Binding.bind(promoIconsLayout);

      id = R.id.promo_image;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sbs_list;
      RecyclerView sbsList = ViewBindings.findChildViewById(rootView, id);
      if (sbsList == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);

      id = R.id.special_promo_card;
      View specialPromoCard = ViewBindings.findChildViewById(rootView, id);
      NewYearPromoSubscriptionCardBinding binding_specialPromoCard;
      if (specialPromoCard != null) {
        binding_specialPromoCard = NewYearPromoSubscriptionCardBinding.bind(specialPromoCard);
      } else {
        binding_specialPromoCard = null;
      }

      id = R.id.special_promo_card_group;
      Group specialPromoCardGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tab_layout;
      Flow tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.upper_header_barrier;
      Barrier upperHeaderBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vip_tab;
      View vipTab = ViewBindings.findChildViewById(rootView, id);
      if (vipTab == null) {
        break missingId;
      }
      TabItemVipSbsBinding binding_vipTab = TabItemVipSbsBinding.bind(vipTab);

      // Every required view was found by this point; the optional arguments may still be null.
      return new FragmentSbsTest2Binding(rootView, btnContinue, btnHavePromoCode, btnLogIn,
          btnTryTrial, centerGuide, contentRoot, binding_discountHeader, discountHeaderGroup,
          binding_generalTab, headerBarrier, binding_payMethodsDialog, binding_preofferTimerCard,
          preofferTimerCardGroup, promoIconsGroup, binding_promoIconsLayout, promoImage, sbsList,
          space, binding_specialPromoCard, specialPromoCardGroup, tabLayout, upperHeaderBarrier,
          binding_vipTab);
    }
    // Reached only through a break; getResourceName turns the numeric id saved in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, means callers never see null in
    // a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
