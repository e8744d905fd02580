/*
 * Binds the views of the fragment_sbs_test_1 layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each id once and wraps included layouts in their own
 * bindings. It then either returns a populated instance or throws a NullPointerException naming
 * the first required view it could not find. Compared with FragmentSbsBinding, payMethods and
 * space are optional here, the promo icons use SbsScreenPromoGroup13Binding, and there are no map,
 * promoTitle1, promoTitle2 or tvSelectPayment fields.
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

public final class FragmentSbsTest1Binding implements ViewBinding {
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
   * Nullable fields hold null when the inflated tree lacks that id; bind skips the null check for
   * them.
   */
  @Nullable
  public final Guideline centerGuide;

  @NonNull
  public final ConstraintLayout contentRoot;

  @Nullable
  public final DiscountHeaderLayoutBinding discountHeader;

  @Nullable
  public final AppCompatImageView discountImage;

  @Nullable
  public final Group discountScreenGroup;

  @NonNull
  public final TabItemVipSbsBinding generalTab;

  @NonNull
  public final Barrier headerBarrier;

  /**
   * Optional in this layout, so code that uses both bindings must null-check payMethods here.
   */
  @Nullable
  public final RecyclerView payMethods;

  /**
   * A different binding type from FragmentSbsBinding's promoIconsLayout, so the two fields are not
   * interchangeable.
   */
  @NonNull
  public final SbsScreenPromoGroup13Binding promoIconsLayout;

  @Nullable
  public final AppCompatImageView promoImage;

  @NonNull
  public final RecyclerView sbsList;

  @Nullable
  public final View space;

  @NonNull
  public final Flow tabLayout;

  @NonNull
  public final TabItemVipSbsBinding vipTab;

  /**
   * Private: only bind calls it, after every required view has passed its null check.
   */
  private FragmentSbsTest1Binding(@NonNull View rootView, @NonNull AppCompatTextView btnContinue,
      @NonNull AppCompatTextView btnHavePromoCode, @NonNull TextView btnLogIn,
      @NonNull AppCompatTextView btnTryTrial, @Nullable Guideline centerGuide,
      @NonNull ConstraintLayout contentRoot, @Nullable DiscountHeaderLayoutBinding discountHeader,
      @Nullable AppCompatImageView discountImage, @Nullable Group discountScreenGroup,
      @NonNull TabItemVipSbsBinding generalTab, @NonNull Barrier headerBarrier,
      @Nullable RecyclerView payMethods, @NonNull SbsScreenPromoGroup13Binding promoIconsLayout,
      @Nullable AppCompatImageView promoImage, @NonNull RecyclerView sbsList, @Nullable View space,
      @NonNull Flow tabLayout, @NonNull TabItemVipSbsBinding vipTab) {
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
    this.payMethods = payMethods;
    this.promoIconsLayout = promoIconsLayout;
    this.promoImage = promoImage;
    this.sbsList = sbsList;
    this.space = space;
    this.tabLayout = tabLayout;
    this.vipTab = vipTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root view is left unattached and parent-dependent layout
   * attributes on the root are not applied.
   */
  @NonNull
  public static FragmentSbsTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbsTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so inflate returns the layout root rather than
    // the parent; bind must receive that root.
    View root = inflater.inflate(R.layout.fragment_sbs_test_1, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in declaration order and stops at the first absent one, so only that
   * one id is reported even if several are missing.
   */
  @NonNull
  public static FragmentSbsTest1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // id is updated before each lookup so that, on break, it names the view that failed; e.g. a
      // tree missing sbs_list leaves id equal to R.id.sbs_list.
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
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.discount_header;
      View discountHeader = ViewBindings.findChildViewById(rootView, id);
      DiscountHeaderLayoutBinding binding_discountHeader;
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
      TabItemVipSbsBinding binding_generalTab = TabItemVipSbsBinding.bind(generalTab);

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.pay_methods;
      // No break here: a missing pay_methods list is allowed and leaves payMethods null.
      RecyclerView payMethods = ViewBindings.findChildViewById(rootView, id);

      id = R.id.promo_icons_layout;
      View promoIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoIconsLayout == null) {
        break missingId;
      }
      // Runs only once promoIconsLayout is known to be non-null.
      SbsScreenPromoGroup13Binding binding_promoIconsLayout = SbsScreenPromoGroup13Binding.bind(promoIconsLayout);

      id = R.id.promo_image;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sbs_list;
      RecyclerView sbsList = ViewBindings.findChildViewById(rootView, id);
      if (sbsList == null) {
        break missingId;
      }

      id = R.id.space;
      // space is optional in this layout, unlike in fragment_sbs, so a missing view yields null
      // rather than an exception.
      View space = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tab_layout;
      Flow tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vip_tab;
      View vipTab = ViewBindings.findChildViewById(rootView, id);
      if (vipTab == null) {
        break missingId;
      }
      TabItemVipSbsBinding binding_vipTab = TabItemVipSbsBinding.bind(vipTab);

      // Reaching this return means every required lookup succeeded; optional ones may still be
      // null.
      return new FragmentSbsTest1Binding(rootView, btnContinue, btnHavePromoCode, btnLogIn,
          btnTryTrial, centerGuide, contentRoot, binding_discountHeader, discountImage,
          discountScreenGroup, binding_generalTab, headerBarrier, payMethods,
          binding_promoIconsLayout, promoImage, sbsList, space, tabLayout, binding_vipTab);
    }
    // getResourceName gives the package-qualified name, for example <package>:id/tab_layout when
    // the Flow is missing, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
