/*
 * Binds the fragment_share_steps layout, either inflated on its own or reached through
 * FragmentShareBinding.bind, which passes in its steps_section view. bind looks up eight child
 * views in a fixed order. Only when all of them exist does it cast the root to ConstraintLayout
 * and build the binding. A missing ID ends the lookups with a NullPointerException naming that ID.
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

public final class FragmentShareStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final AppCompatTextView pic1;

  @NonNull
  public final AppCompatTextView pic2;

  @NonNull
  public final AppCompatTextView pic3;

  @NonNull
  public final AppCompatTextView rewardRules;

  @NonNull
  public final AppCompatTextView section1Text;

  @NonNull
  public final AppCompatTextView section2Text;

  @NonNull
  public final AppCompatTextView section3Text;

  /**
   * Private, so instances come only from bind, after all eight views have passed their null
   * checks. Arguments are matched by position, in the order bind passes them.
   */
  private FragmentShareStepsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView copy,
      @NonNull AppCompatTextView pic1, @NonNull AppCompatTextView pic2,
      @NonNull AppCompatTextView pic3, @NonNull AppCompatTextView rewardRules,
      @NonNull AppCompatTextView section1Text, @NonNull AppCompatTextView section2Text,
      @NonNull AppCompatTextView section3Text) {
    this.rootView = rootView;
    this.copy = copy;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.rewardRules = rewardRules;
    this.section1Text = section1Text;
    this.section2Text = section2Text;
    this.section3Text = section3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so that root stays the layout's own top view rather than the parent.
    // The optional addView then attaches it, and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_share_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from FragmentShareBinding, rootView is the view with ID steps_section in the share
   * layout, not a separately inflated layout. It must still be a ConstraintLayout.
   */
  @NonNull
  public static FragmentShareStepsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the failed lookup. Only a full pass reaches the
    // return statement inside the block.
    missingId: {
      // Checks run in order, copy first and section3_text last. The first absent ID in that order
      // is the one reported.
      id = R.id.copy;
      AppCompatImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.pic1;
      AppCompatTextView pic1 = ViewBindings.findChildViewById(rootView, id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.pic2;
      AppCompatTextView pic2 = ViewBindings.findChildViewById(rootView, id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.pic3;
      AppCompatTextView pic3 = ViewBindings.findChildViewById(rootView, id);
      if (pic3 == null) {
        break missingId;
      }

      id = R.id.reward_rules;
      AppCompatTextView rewardRules = ViewBindings.findChildViewById(rootView, id);
      if (rewardRules == null) {
        break missingId;
      }

      id = R.id.section1_text;
      AppCompatTextView section1Text = ViewBindings.findChildViewById(rootView, id);
      if (section1Text == null) {
        break missingId;
      }

      id = R.id.section2_text;
      AppCompatTextView section2Text = ViewBindings.findChildViewById(rootView, id);
      if (section2Text == null) {
        break missingId;
      }

      id = R.id.section3_text;
      AppCompatTextView section3Text = ViewBindings.findChildViewById(rootView, id);
      if (section3Text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child lookup succeeded.
      return new FragmentShareStepsBinding((ConstraintLayout) rootView, copy, pic1, pic2, pic3,
          rewardRules, section1Text, section2Text, section3Text);
    }
    // For example, if only reward_rules is absent, the first four lookups pass, id holds
    // R.id.reward_rules, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
