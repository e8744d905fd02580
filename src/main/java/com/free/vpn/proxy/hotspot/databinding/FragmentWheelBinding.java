/*
 * Holds typed references to the views of the fragment_wheel layout, rooted at a ConstraintLayout.
 * inflate builds the tree and passes it to bind, which looks up each required view by id. Two of
 * those views are roots of included sections and are wrapped in their own bindings,
 * WheelFragmentHeader2Binding and WheelFragmentHeaderBinding. Their children are therefore reached
 * through freeSpinsEndedSection and headerSection rather than directly.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.spin_wheel.SpinWheelView;
import com.ncorti.slidetoact.SlideToActView;

public final class FragmentWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgOverlay;

  /**
   * A ConstraintLayout Barrier helper. bind requires it like any other view, even though it only
   * positions other views.
   */
  @NonNull
  public final Barrier buttonsBarrier;

  /**
   * A nested binding over the included section's root, created inside bind from the view found by
   * id.
   */
  @NonNull
  public final WheelFragmentHeader2Binding freeSpinsEndedSection;

  @NonNull
  public final Barrier headedBarrier;

  @NonNull
  public final WheelFragmentHeaderBinding headerSection;

  @NonNull
  public final SlideToActView sliderButton;

  @NonNull
  public final AppCompatTextView sliderBuyButton;

  @NonNull
  public final SpinWheelView spinWheel;

  @NonNull
  public final AppCompatImageView wheeToArrow;

  @NonNull
  public final AppCompatImageView wheelCenterImage;

  private FragmentWheelBinding(@NonNull ConstraintLayout rootView, @NonNull View bgOverlay,
      @NonNull Barrier buttonsBarrier, @NonNull WheelFragmentHeader2Binding freeSpinsEndedSection,
      @NonNull Barrier headedBarrier, @NonNull WheelFragmentHeaderBinding headerSection,
      @NonNull SlideToActView sliderButton, @NonNull AppCompatTextView sliderBuyButton,
      @NonNull SpinWheelView spinWheel, @NonNull AppCompatImageView wheeToArrow,
      @NonNull AppCompatImageView wheelCenterImage) {
    this.rootView = rootView;
    this.bgOverlay = bgOverlay;
    this.buttonsBarrier = buttonsBarrier;
    this.freeSpinsEndedSection = freeSpinsEndedSection;
    this.headedBarrier = headedBarrier;
    this.headerSection = headerSection;
    this.sliderButton = sliderButton;
    this.sliderBuyButton = sliderBuyButton;
    this.spinWheel = spinWheel;
    this.wheeToArrow = wheeToArrow;
    this.wheelCenterImage = wheelCenterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root itself for bind. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id, which is reported by resource name
   * in a NullPointerException.
   */
  @NonNull
  public static FragmentWheelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bgOverlay;
      View bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = R.id.buttonsBarrier;
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.freeSpinsEndedSection;
      View freeSpinsEndedSection = ViewBindings.findChildViewById(rootView, id);
      if (freeSpinsEndedSection == null) {
        break missingId;
      }
      // The nested bind runs at once, so any failure it raises surfaces before the remaining
      // lookups below are made.
      WheelFragmentHeader2Binding binding_freeSpinsEndedSection = WheelFragmentHeader2Binding.bind(freeSpinsEndedSection);

      id = R.id.headedBarrier;
      Barrier headedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headedBarrier == null) {
        break missingId;
      }

      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Same pattern for the header section: the plain View found by id is handed to
      // WheelFragmentHeaderBinding.bind, and only the resulting binding is kept.
      WheelFragmentHeaderBinding binding_headerSection = WheelFragmentHeaderBinding.bind(headerSection);

      id = R.id.sliderButton;
      SlideToActView sliderButton = ViewBindings.findChildViewById(rootView, id);
      if (sliderButton == null) {
        break missingId;
      }

      id = R.id.sliderBuyButton;
      AppCompatTextView sliderBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (sliderBuyButton == null) {
        break missingId;
      }

      id = R.id.spinWheel;
      SpinWheelView spinWheel = ViewBindings.findChildViewById(rootView, id);
      if (spinWheel == null) {
        break missingId;
      }

      id = R.id.wheeToArrow;
      AppCompatImageView wheeToArrow = ViewBindings.findChildViewById(rootView, id);
      if (wheeToArrow == null) {
        break missingId;
      }

      id = R.id.wheelCenterImage;
      AppCompatImageView wheelCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (wheelCenterImage == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after every child has been found.
      return new FragmentWheelBinding((ConstraintLayout) rootView, bgOverlay, buttonsBarrier,
          binding_freeSpinsEndedSection, headedBarrier, binding_headerSection, sliderButton,
          sliderBuyButton, spinWheel, wheeToArrow, wheelCenterImage);
    }
    // For example, a layout without spinWheel leaves id at R.id.spinWheel, and the thrown message
    // ends with a name of the form package:id/spinWheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
