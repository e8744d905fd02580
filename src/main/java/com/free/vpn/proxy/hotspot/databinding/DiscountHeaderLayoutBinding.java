/*
 * Inflates the discount_header_layout layout, whose root is a LinearLayoutCompat, and binds
 * thirteen of its descendants. These are seven text views for the discount title, subtitle,
 * percent value, labels and timer, one image behind the label, two ConstraintLayout containers and
 * three Guideline helpers. Both inflate overloads lead to bind. bind looks up the thirteen ids in
 * a fixed order and constructs the binding only when each one resolves. A missing id ends the
 * search at that point and raises a NullPointerException carrying its resource name.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * A view binding class for the {@link androidx.appcompat.widget.LinearLayoutCompat} defined in
 * layout file {@code discount_header_layout.xml}.
 */
public final class DiscountHeaderLayoutBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, the root here is a LinearLayoutCompat, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The {@code @id/discount_percent_value} view.
   */
  @NonNull
  public final AppCompatTextView discountPercentValue;

  /**
   * The {@code @id/discount_subtitle} view.
   */
  @NonNull
  public final AppCompatTextView discountSubtitle;

  /**
   * The {@code @id/discount_title} view.
   */
  @NonNull
  public final AppCompatTextView discountTitle;

  /**
   * The {@code @id/label} view.
   */
  @NonNull
  public final AppCompatTextView label;

  /**
   * The {@code @id/label_bg} view.
   */
  @NonNull
  public final AppCompatImageView labelBg;

  /**
   * The {@code @id/label_container} view.
   */
  @NonNull
  public final ConstraintLayout labelContainer;

  /**
   * The {@code @id/off_label} view.
   */
  @NonNull
  public final AppCompatTextView offLabel;

  /**
   * The {@code @id/percent_label} view.
   */
  @NonNull
  public final AppCompatTextView percentLabel;

  /**
   * The {@code @id/timer} view.
   */
  @NonNull
  public final AppCompatTextView timer;

  /**
   * The {@code @id/timer_container} view.
   */
  @NonNull
  public final ConstraintLayout timerContainer;

  /**
   * The {@code @id/yellowFieldBottomGuide} view.
   */
  @NonNull
  public final Guideline yellowFieldBottomGuide;

  /**
   * The {@code @id/yellowFieldLeftGuide} view.
   */
  @NonNull
  public final Guideline yellowFieldLeftGuide;

  /**
   * The {@code @id/yellowFieldRightGuide} view.
   */
  @NonNull
  public final Guideline yellowFieldRightGuide;

  /**
   * Stores the views exactly as bind found them; it neither changes nor checks them.
   */
  private DiscountHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView discountPercentValue,
      @NonNull AppCompatTextView discountSubtitle, @NonNull AppCompatTextView discountTitle,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView labelBg,
      @NonNull ConstraintLayout labelContainer, @NonNull AppCompatTextView offLabel,
      @NonNull AppCompatTextView percentLabel, @NonNull AppCompatTextView timer,
      @NonNull ConstraintLayout timerContainer, @NonNull Guideline yellowFieldBottomGuide,
      @NonNull Guideline yellowFieldLeftGuide, @NonNull Guideline yellowFieldRightGuide) {
    this.rootView = rootView;
    this.discountPercentValue = discountPercentValue;
    this.discountSubtitle = discountSubtitle;
    this.discountTitle = discountTitle;
    this.label = label;
    this.labelBg = labelBg;
    this.labelContainer = labelContainer;
    this.offLabel = offLabel;
    this.percentLabel = percentLabel;
    this.timer = timer;
    this.timerContainer = timerContainer;
    this.yellowFieldBottomGuide = yellowFieldBottomGuide;
    this.yellowFieldLeftGuide = yellowFieldLeftGuide;
    this.yellowFieldRightGuide = yellowFieldRightGuide;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root passed to bind, which contains every bound view.
    return rootView;
  }

  @NonNull
  public static DiscountHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the layout parameters; attachment is done by addView afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.discount_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each branch sets id, searches, and breaks on null; with thirteen checks, a layout lacking
    // both label and timer reports only label, because label is checked first.
    missingId: {
      id = R.id.discount_percent_value;
      // The search covers descendants of rootView but not rootView itself.
      AppCompatTextView discountPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentValue == null) {
        break missingId;
      }

      id = R.id.discount_subtitle;
      AppCompatTextView discountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (discountSubtitle == null) {
        break missingId;
      }

      id = R.id.discount_title;
      AppCompatTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_bg;
      AppCompatImageView labelBg = ViewBindings.findChildViewById(rootView, id);
      if (labelBg == null) {
        break missingId;
      }

      id = R.id.label_container;
      // labelContainer and timerContainer are ConstraintLayouts nested inside the
      // LinearLayoutCompat root, so the layout mixes both layout types.
      ConstraintLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.off_label;
      AppCompatTextView offLabel = ViewBindings.findChildViewById(rootView, id);
      if (offLabel == null) {
        break missingId;
      }

      id = R.id.percent_label;
      AppCompatTextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_container;
      ConstraintLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // A Guideline draws nothing, but bind still requires it: removing one of the three guides
      // from the layout makes bind throw here.
      id = R.id.yellowFieldBottomGuide;
      Guideline yellowFieldBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (yellowFieldBottomGuide == null) {
        break missingId;
      }

      id = R.id.yellowFieldLeftGuide;
      Guideline yellowFieldLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (yellowFieldLeftGuide == null) {
        break missingId;
      }

      id = R.id.yellowFieldRightGuide;
      Guideline yellowFieldRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (yellowFieldRightGuide == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all thirteen lookups pass, so a layout
      // with a different root type fails here with ClassCastException.
      return new DiscountHeaderLayoutBinding((LinearLayoutCompat) rootView, discountPercentValue,
          discountSubtitle, discountTitle, label, labelBg, labelContainer, offLabel, percentLabel,
          timer, timerContainer, yellowFieldBottomGuide, yellowFieldLeftGuide,
          yellowFieldRightGuide);
    }
    // Runs only after a break, and id then holds the first absent view's id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, giving a message that names the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
