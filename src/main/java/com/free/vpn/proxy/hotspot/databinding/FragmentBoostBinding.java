/*
 * Gives typed access to the views of the fragment_boost layout: a boost button, a loading
 * background, a constraint Group, a Lottie indicator and its text, a ViewPager2 and a TabLayout.
 * The inflate overloads build the view tree and hand it to bind. bind resolves every child by ID
 * and either constructs the binding or throws, naming the first ID it could not find.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBoostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBoost;

  @NonNull
  public final View loadingBg;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to the views it references, not
   * drawn as a view of its own.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and the
    // inflated layout root is what gets bound. Adding to the parent happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentBoostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBoost, @NonNull View loadingBg, @NonNull Group loadingGroup,
      @NonNull LottieAnimationView loadingIndicator, @NonNull AppCompatTextView loadingText,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnBoost = btnBoost;
    this.loadingBg = loadingBg;
    this.loadingGroup = loadingGroup;
    this.loadingIndicator = loadingIndicator;
    this.loadingText = loadingText;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentBoostBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID that failed.
    // Lookups run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.btnBoost;
      AppCompatTextView btnBoost = ViewBindings.findChildViewById(rootView, id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.loadingBg;
      View loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LottieAnimationView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loadingText;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentBoostBinding((ConstraintLayout) rootView, btnBoost, loadingBg,
          loadingGroup, loadingIndicator, loadingText, pager, tabLayout);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
