/*
 * Holds typed references to the ten required children of the fragment_rc_pay_wait layout, which
 * has a ConstraintLayout root. Callers either inflate the layout through an inflate overload or
 * wrap an existing tree with bind; both paths end in bind. bind looks up every child by id in the
 * order the fields are declared. It returns a binding when all are present and otherwise throws a
 * NullPointerException carrying the resource name of the first missing id. The binding keeps only
 * final references to the tree it was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.proxy.hotspot.R;

public final class FragmentRcPayWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is found by the snake_case form of its name, for example icTetherLogo by
   * ic_tether_logo and payTitle1 by pay_title_1, and the view must be an instance of the declared
   * type.
   */
  @NonNull
  public final AppCompatImageView icScan;

  @NonNull
  public final AppCompatImageView icTetherLogo;

  @NonNull
  public final AppCompatImageView imgPay;

  /**
   * A Lottie animation view; bind requires the view under loading_anim to be this type, and
   * finding it by id is all this binding does with it.
   */
  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final AppCompatTextView payTitle1;

  @NonNull
  public final AppCompatTextView payTitle2;

  @NonNull
  public final AppCompatTextView pleaseScanTitle;

  /**
   * Seven of these fields share the AppCompatTextView type, so only the id decides which field
   * gets which view; a layout that exchanged price and price_title would still bind without error.
   */
  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView priceTitle;

  @NonNull
  public final AppCompatTextView titleUsdt;

  /**
   * Reached only from bind once every lookup has returned a view, so every field is non-null; the
   * argument order must match the parameter list because most adjacent parameters share a type.
   */
  private FragmentRcPayWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icScan, @NonNull AppCompatImageView icTetherLogo,
      @NonNull AppCompatImageView imgPay, @NonNull LottieAnimationView loadingAnim,
      @NonNull AppCompatTextView payTitle1, @NonNull AppCompatTextView payTitle2,
      @NonNull AppCompatTextView pleaseScanTitle, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView priceTitle, @NonNull AppCompatTextView titleUsdt) {
    this.rootView = rootView;
    this.icScan = icScan;
    this.icTetherLogo = icTetherLogo;
    this.imgPay = imgPay;
    this.loadingAnim = loadingAnim;
    this.payTitle1 = payTitle1;
    this.payTitle2 = payTitle2;
    this.pleaseScanTitle = pleaseScanTitle;
    this.price = price;
    this.priceTitle = priceTitle;
    this.titleUsdt = titleUsdt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRcPayWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRcPayWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; attaching is done
    // below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rc_pay_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRcPayWaitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The normal path returns from inside this labelled block; only a break reaches the code after
    // it.
    missingId: {
      id = R.id.ic_scan;
      AppCompatImageView icScan = ViewBindings.findChildViewById(rootView, id);
      if (icScan == null) {
        break missingId;
      }

      id = R.id.ic_tether_logo;
      AppCompatImageView icTetherLogo = ViewBindings.findChildViewById(rootView, id);
      if (icTetherLogo == null) {
        break missingId;
      }

      id = R.id.img_pay;
      AppCompatImageView imgPay = ViewBindings.findChildViewById(rootView, id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.pay_title_1;
      AppCompatTextView payTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (payTitle1 == null) {
        break missingId;
      }

      id = R.id.pay_title_2;
      AppCompatTextView payTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (payTitle2 == null) {
        break missingId;
      }

      id = R.id.please_scan_title;
      AppCompatTextView pleaseScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (pleaseScanTitle == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title;
      AppCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.title_usdt;
      AppCompatTextView titleUsdt = ViewBindings.findChildViewById(rootView, id);
      if (titleUsdt == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all ten lookups, so a ViewGroup root of another type
      // passes them and then throws ClassCastException here.
      return new FragmentRcPayWaitBinding((ConstraintLayout) rootView, icScan, icTetherLogo, imgPay,
          loadingAnim, payTitle1, payTitle2, pleaseScanTitle, price, priceTitle, titleUsdt);
    }
    // id was set just before the failed lookup; for example, a missing price leaves id at
    // R.id.price, and the resource name ends in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
