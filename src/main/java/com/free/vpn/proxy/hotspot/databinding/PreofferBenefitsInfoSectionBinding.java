/*
 * Binds the views of the preoffer_benefits_info_section layout to typed fields so callers reach
 * the title, three icons, three text views and two barriers without repeated lookups. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all nine are found. A missing child stops the
 * search at the first absent id and throws NullPointerException naming it, so the layout and this
 * field list must stay in step.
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

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * and refers to a view under getRoot().
 */
public final class PreofferBenefitsInfoSectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier1Bottom;

  @NonNull
  public final Barrier barrier2Bottom;

  @NonNull
  public final AppCompatImageView ic1;

  @NonNull
  public final AppCompatImageView ic2;

  @NonNull
  public final AppCompatImageView ic3;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  private PreofferBenefitsInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1Bottom, @NonNull Barrier barrier2Bottom,
      @NonNull AppCompatImageView ic1, @NonNull AppCompatImageView ic2,
      @NonNull AppCompatImageView ic3, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3) {
    this.rootView = rootView;
    this.barrier1Bottom = barrier1Bottom;
    this.barrier2Bottom = barrier2Bottom;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreofferBenefitsInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreofferBenefitsInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent while
    // still using parent to build layout params. Attaching happens separately below, and with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.preoffer_benefits_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreofferBenefitsInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id at the first missing view. For
    // example, if ic2 is absent, barrier1_bottom, barrier2_bottom and ic1 are found, then id is
    // R.id.ic2 and the error names that resource.
    missingId: {
      id = R.id.barrier1_bottom;
      Barrier barrier1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (barrier1Bottom == null) {
        break missingId;
      }

      id = R.id.barrier2_bottom;
      Barrier barrier2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (barrier2Bottom == null) {
        break missingId;
      }

      id = R.id.ic1;
      AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic2;
      AppCompatImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic3;
      AppCompatImageView ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PreofferBenefitsInfoSectionBinding((ConstraintLayout) rootView, barrier1Bottom,
          barrier2Bottom, ic1, ic2, ic3, title, tv1, tv2, tv3);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like "id/ic2" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
