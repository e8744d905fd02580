/*
 * Binds the views of the fragment_sbs layout to typed fields so callers reach them without
 * repeated lookups. The inflate overloads build the view tree and hand its root to bind. bind
 * searches that tree once for each id, wraps nested included layouts in their own binding objects,
 * and returns a fully populated instance. Views marked nullable may be absent and are stored as
 * null; any other absent view stops binding with a NullPointerException naming the resource id.
 * Instances hold references to the views, so every field stays tied to the tree returned by
 * getRoot.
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

public final class FragmentSbsBinding implements ViewBinding {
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

  /**
   * Nullable views, like this one, are stored as null when the inflated tree has no view with
   * their id, so callers must check before use.
   */
  @Nullable
  public final Guideline centerGuide;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Holds the included discount header's own binding; it is built only when that view is found,
   * otherwise this field is null.
   */
  @Nullable
  public final DiscountHeaderLayoutBinding discountHeader;

  @Nullable
  public final AppCompatImageView discountImage;

  @Nullable
  public final Group discountScreenGroup;

  /**
   * generalTab and vipTab share one binding type, but each is bound to a different child view, so
   * their inner fields refer to separate views.
   */
  @NonNull
  public final TabItemVipSbsBinding generalTab;

  @NonNull
  public final Barrier headerBarrier;

  @Nullable
  public final AppCompatImageView map;

  @NonNull
  public final RecyclerView payMethods;

  @NonNull
  public final SbsScreenPromoGroupBinding promoIconsLayout;

  @Nullable
  public final AppCompatImageView promoImage;

  @Nullable
  public final AppCompatTextView promoTitle1;

  @Nullable
  public final AppCompatTextView promoTitle2;

  @NonNull
  public final RecyclerView sbsList;

  @NonNull
  public final View space;

  @NonNull
  public final Flow tabLayout;

  @NonNull
  public final AppCompatTextView tvSelectPayment;

  @NonNull
  public final TabItemVipSbsBinding vipTab;

  /**
   * Private so that instances come only from bind, which has already checked every required view
   * for null.
   */
  private FragmentSbsBinding(@NonNull View rootView, @NonNull AppCompatTextView btnContinue,
      @NonNull AppCompatTextView btnHavePromoCode, @NonNull TextView btnLogIn,
      @NonNull AppCompatTextView btnTryTrial, @Nullable Guideline centerGuide,
      @NonNull ConstraintLayout contentRoot, @Nullable DiscountHeaderLayoutBinding discountHeader,
      @Nullable AppCompatImageView discountImage, @Nullable Group discountScreenGroup,
      @NonNull TabItemVipSbsBinding generalTab, @NonNull Barrier headerBarrier,
      @Nullable AppCompatImageView map, @NonNull RecyclerView payMethods,
      @NonNull SbsScreenPromoGroupBinding promoIconsLayout,
      @Nullable AppCompatImageView promoImage, @Nullable AppCompatTextView promoTitle1,
      @Nullable AppCompatTextView promoTitle2, @NonNull RecyclerView sbsList, @NonNull View space,
      @NonNull Flow tabLayout, @NonNull AppCompatTextView tvSelectPayment,
      @NonNull TabItemVipSbsBinding vipTab) {
    this.rootView = rootView;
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
    this.map = map;
    this.payMethods = payMethods;
    this.promoIconsLayout = promoIconsLayout;
    this.promoImage = promoImage;
    this.promoTitle1 = promoTitle1;
    this.promoTitle2 = promoTitle2;
    this.sbsList = sbsList;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tvSelectPayment = tvSelectPayment;
    this.vipTab = vipTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so layout attributes on the root that depend
   * on a parent are not applied.
   */
  @NonNull
  public static FragmentSbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the call returns the layout's own root rather than the
    // parent, which is what bind needs; passing the parent still lets the root's layout parameters
    // be built for it.
    View root = inflater.inflate(R.layout.fragment_sbs, parent, false);
    // Attaching is done here by hand; when attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view under rootView in a fixed order and fails on the first missing required
   * one; a successful call returns a binding whose non-null fields are all set.
   */
  @NonNull
  public static FragmentSbsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it equal to the view being checked, so a break
      // leaves the missing view's id for the error message; e.g. if btn_log_in is absent, id still
      // holds R.id.btn_log_in when control reaches the throw.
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

      // No null check: a missing guideline just leaves centerGuide null, and the lookups continue.
      id = R.id.center_guide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.discount_header;
      View discountHeader = ViewBindings.findChildViewById(rootView, id);
      DiscountHeaderLayoutBinding binding_discountHeader;
      // The included header is bound only when present, so its nested binding always receives a
      // real view.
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
      // Bound only after the null check above, so the nested binding always receives a real view.
      TabItemVipSbsBinding binding_generalTab = TabItemVipSbsBinding.bind(generalTab);

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.map;
      AppCompatImageView map = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pay_methods;
      RecyclerView payMethods = ViewBindings.findChildViewById(rootView, id);
      if (payMethods == null) {
        break missingId;
      }

      id = R.id.promo_icons_layout;
      View promoIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoIconsLayout == null) {
        break missingId;
      }
      SbsScreenPromoGroupBinding binding_promoIconsLayout = SbsScreenPromoGroupBinding.bind(promoIconsLayout);

      id = R.id.promo_image;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.promo_title_1;
      AppCompatTextView promoTitle1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.promo_title_2;
      AppCompatTextView promoTitle2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sbs_list;
      RecyclerView sbsList = ViewBindings.findChildViewById(rootView, id);
      if (sbsList == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      Flow tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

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
      TabItemVipSbsBinding binding_vipTab = TabItemVipSbsBinding.bind(vipTab);

      // Reached only when no required lookup broke out, so every argument declared non-null here
      // is non-null.
      return new FragmentSbsBinding(rootView, btnContinue, btnHavePromoCode, btnLogIn, btnTryTrial,
          centerGuide, contentRoot, binding_discountHeader, discountImage, discountScreenGroup,
          binding_generalTab, headerBarrier, map, payMethods, binding_promoIconsLayout, promoImage,
          promoTitle1, promoTitle2, sbsList, space, tabLayout, tvSelectPayment, binding_vipTab);
    }
    // Turns the numeric id into its resource name, such as <package>:id/sbs_list, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
