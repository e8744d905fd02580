/*
 * Binds the pre-offer layout: a discount countdown, a grab-offer button, money-back and security
 * sections, rating and images, plus two included sections that get their own binding objects.
 * inflate builds the view tree, and bind resolves every child id in a fixed order. It nests the
 * header and benefits sections by calling their own bind methods on the found sub-views. The first
 * id that resolves to null aborts the whole binding with a NullPointerException naming it, so a
 * partly bound object is never returned. The root is a ScrollView and also fills the
 * scrollContainer field.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentPreofferBinding implements ViewBinding {
  /**
   * The root handed to bind; scrollContainer refers to the same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding built from the included benefits view rather than the view itself.
   */
  @NonNull
  public final PreofferBenefitsInfoSectionBinding benefitsInfoSection;

  @NonNull
  public final AppCompatTextView btnGrabOffer;

  @NonNull
  public final AppCompatTextView discountExpireIn;

  @NonNull
  public final AppCompatTextView discountTimer;

  @NonNull
  public final AppCompatTextView discountTitle;

  /**
   * Like benefitsInfoSection, a nested binding made from the header_section view.
   */
  @NonNull
  public final PreofferHeaderSectionBinding headerSection;

  @NonNull
  public final AppCompatImageView icCert;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView mapBg;

  @NonNull
  public final AppCompatTextView moneyBackDescription;

  @NonNull
  public final ConstraintLayout moneyBackSection;

  @NonNull
  public final AppCompatTextView moneyBackTitle;

  @NonNull
  public final AppCompatImageView payoutTypesImage;

  @NonNull
  public final AppCompatImageView rating;

  @NonNull
  public final AppCompatTextView ratingHint;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout secureSection;

  @NonNull
  public final AppCompatTextView tvSecure;

  /**
   * Private, so only bind creates instances, after its checks have passed.
   */
  private FragmentPreofferBinding(@NonNull ScrollView rootView,
      @NonNull PreofferBenefitsInfoSectionBinding benefitsInfoSection,
      @NonNull AppCompatTextView btnGrabOffer, @NonNull AppCompatTextView discountExpireIn,
      @NonNull AppCompatTextView discountTimer, @NonNull AppCompatTextView discountTitle,
      @NonNull PreofferHeaderSectionBinding headerSection, @NonNull AppCompatImageView icCert,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView mapBg,
      @NonNull AppCompatTextView moneyBackDescription, @NonNull ConstraintLayout moneyBackSection,
      @NonNull AppCompatTextView moneyBackTitle, @NonNull AppCompatImageView payoutTypesImage,
      @NonNull AppCompatImageView rating, @NonNull AppCompatTextView ratingHint,
      @NonNull ScrollView scrollContainer, @NonNull LinearLayout secureSection,
      @NonNull AppCompatTextView tvSecure) {
    this.rootView = rootView;
    this.benefitsInfoSection = benefitsInfoSection;
    this.btnGrabOffer = btnGrabOffer;
    this.discountExpireIn = discountExpireIn;
    this.discountTimer = discountTimer;
    this.discountTitle = discountTitle;
    this.headerSection = headerSection;
    this.icCert = icCert;
    this.logo = logo;
    this.mapBg = mapBg;
    this.moneyBackDescription = moneyBackDescription;
    this.moneyBackSection = moneyBackSection;
    this.moneyBackTitle = moneyBackTitle;
    this.payoutTypesImage = payoutTypesImage;
    this.rating = rating;
    this.ratingHint = ratingHint;
    this.scrollContainer = scrollContainer;
    this.secureSection = secureSection;
    this.tvSecure = tvSecure;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root ScrollView, which is also what scrollContainer holds.
    return rootView;
  }

  @NonNull
  public static FragmentPreofferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreofferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preoffer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreofferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is set before each search, so after a break it holds the failing one. For
    // example, if every view up to discount_title is found but header_section is not, id is
    // R.id.header_section, the nested header bind never runs, and the thrown message names
    // header_section.
    missingId: {
      id = R.id.benefits_info_section;
      // The include is first located as a plain View. Only after the null check is it passed to
      // the nested bind, so that bind is never given null.
      View benefitsInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (benefitsInfoSection == null) {
        break missingId;
      }
      PreofferBenefitsInfoSectionBinding binding_benefitsInfoSection = PreofferBenefitsInfoSectionBinding.bind(benefitsInfoSection);

      id = R.id.btn_grab_offer;
      AppCompatTextView btnGrabOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabOffer == null) {
        break missingId;
      }

      id = R.id.discount_expire_in;
      AppCompatTextView discountExpireIn = ViewBindings.findChildViewById(rootView, id);
      if (discountExpireIn == null) {
        break missingId;
      }

      id = R.id.discount_timer;
      AppCompatTextView discountTimer = ViewBindings.findChildViewById(rootView, id);
      if (discountTimer == null) {
        break missingId;
      }

      id = R.id.discount_title;
      AppCompatTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence, so anything it throws happens
      // before ic_cert and the later views are searched.
      PreofferHeaderSectionBinding binding_headerSection = PreofferHeaderSectionBinding.bind(headerSection);

      id = R.id.ic_cert;
      AppCompatImageView icCert = ViewBindings.findChildViewById(rootView, id);
      if (icCert == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.map_bg;
      AppCompatImageView mapBg = ViewBindings.findChildViewById(rootView, id);
      if (mapBg == null) {
        break missingId;
      }

      id = R.id.money_back_description;
      AppCompatTextView moneyBackDescription = ViewBindings.findChildViewById(rootView, id);
      if (moneyBackDescription == null) {
        break missingId;
      }

      id = R.id.money_back_section;
      ConstraintLayout moneyBackSection = ViewBindings.findChildViewById(rootView, id);
      if (moneyBackSection == null) {
        break missingId;
      }

      id = R.id.money_back_title;
      AppCompatTextView moneyBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyBackTitle == null) {
        break missingId;
      }

      id = R.id.payout_types_image;
      AppCompatImageView payoutTypesImage = ViewBindings.findChildViewById(rootView, id);
      if (payoutTypesImage == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_hint;
      AppCompatTextView ratingHint = ViewBindings.findChildViewById(rootView, id);
      if (ratingHint == null) {
        break missingId;
      }

      // No lookup and no id update here. The container is the root cast to ScrollView, so a wrong
      // root type fails with ClassCastException rather than the missing-view error.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.secure_section;
      LinearLayout secureSection = ViewBindings.findChildViewById(rootView, id);
      if (secureSection == null) {
        break missingId;
      }

      id = R.id.tv_secure;
      AppCompatTextView tvSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvSecure == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as scrollContainer.
      return new FragmentPreofferBinding((ScrollView) rootView, binding_benefitsInfoSection,
          btnGrabOffer, discountExpireIn, discountTimer, discountTitle, binding_headerSection,
          icCert, logo, mapBg, moneyBackDescription, moneyBackSection, moneyBackTitle,
          payoutTypesImage, rating, ratingHint, scrollContainer, secureSection, tvSecure);
    }
    // Runs only after a break; getResourceName maps the id left in id to a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
