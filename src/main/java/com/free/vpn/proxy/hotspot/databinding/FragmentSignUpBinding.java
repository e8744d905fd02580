/*
 * Binds the twelve required child views of the sign-up layout to typed public fields, with a
 * ConstraintLayout as the root. Callers get an instance from either inflate overload, which
 * inflates the layout and then delegates to bind, or by calling bind on a root they inflated
 * themselves. bind looks up each id in declaration order and stops at the first one it cannot
 * find. It reports that id by name in a NullPointerException, so an instance only exists when
 * every field is non-null. The private constructor just stores the views; it performs no checks of
 * its own.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.SlidePager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns the root already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatTextView btnHaveAccount;

  @NonNull
  public final AppCompatTextView errorLabel;

  /**
   * Declared only as View, so whatever concrete view the layout uses here is not visible through
   * this field without a cast.
   */
  @NonNull
  public final View offerBg;

  @NonNull
  public final AppCompatImageView offerImage;

  @NonNull
  public final SlidePager pager;

  @NonNull
  public final ConstraintLayout pagerContainer;

  @NonNull
  public final AppCompatTextView promoTitle1;

  @NonNull
  public final AppCompatTextView promoTitle2;

  @NonNull
  public final AppCompatTextView promoTitle3;

  @NonNull
  public final MaterialCardView tabCard;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this, and it does so after confirming that each argument was found, so the
   * non-null annotations hold.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreate, @NonNull AppCompatTextView btnHaveAccount,
      @NonNull AppCompatTextView errorLabel, @NonNull View offerBg,
      @NonNull AppCompatImageView offerImage, @NonNull SlidePager pager,
      @NonNull ConstraintLayout pagerContainer, @NonNull AppCompatTextView promoTitle1,
      @NonNull AppCompatTextView promoTitle2, @NonNull AppCompatTextView promoTitle3,
      @NonNull MaterialCardView tabCard, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnHaveAccount = btnHaveAccount;
    this.errorLabel = errorLabel;
    this.offerBg = offerBg;
    this.offerImage = offerImage;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.promoTitle1 = promoTitle1;
    this.promoTitle2 = promoTitle2;
    this.promoTitle3 = promoTitle3;
    this.tabCard = tabCard;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller adds getRoot to a
    // hierarchy later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params; attachToRoot
    // stays false in every case.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // Attaching is done by hand after inflation; a null parent combined with attachToParent set to
    // true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is updated before each one. When a lookup returns null,
    // the break skips the constructor call, and id still names that missing view. For instance, if
    // error_label is absent, id holds R.id.error_label and later ids such as pager are never
    // searched.
    missingId: {
      id = R.id.btn_create;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_have_account;
      AppCompatTextView btnHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccount == null) {
        break missingId;
      }

      id = R.id.error_label;
      AppCompatTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.offer_bg;
      View offerBg = ViewBindings.findChildViewById(rootView, id);
      if (offerBg == null) {
        break missingId;
      }

      id = R.id.offer_image;
      AppCompatImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.pager;
      // findChildViewById is generic and infers SlidePager from this assignment, so a view of
      // another class under this id fails with ClassCastException rather than returning null.
      SlidePager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_container;
      ConstraintLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.promo_title_1;
      AppCompatTextView promoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle1 == null) {
        break missingId;
      }

      id = R.id.promo_title_2;
      AppCompatTextView promoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle2 == null) {
        break missingId;
      }

      id = R.id.promo_title_3;
      AppCompatTextView promoTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle3 == null) {
        break missingId;
      }

      id = R.id.tab_card;
      MaterialCardView tabCard = ViewBindings.findChildViewById(rootView, id);
      if (tabCard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached with all twelve views found; the root is cast to ConstraintLayout, which must
      // match the layout's top-level element.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, btnCreate, btnHaveAccount,
          errorLabel, offerBg, offerImage, pager, pagerContainer, promoTitle1, promoTitle2,
          promoTitle3, tabCard, tabLayout);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
