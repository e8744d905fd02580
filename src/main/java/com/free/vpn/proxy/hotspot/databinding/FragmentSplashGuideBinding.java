/*
 * Binds the eleven required children of the splash guide layout, whose root is a ConstraintLayout,
 * to typed final fields. The inflate overloads inflate that layout without attaching it through
 * the inflater, optionally add it to the parent, and then hand the root to bind. bind searches for
 * each id in turn and constructs the binding only when all of them are present. A missing view
 * ends the search at once with a NullPointerException naming that view's resource. Layout helpers
 * such as the guideline and the group are looked up in the same way as ordinary views, so they are
 * required too.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.SlidePager;
import com.rd.PageIndicatorView;

public final class FragmentSplashGuideBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatTextView btnStartTrial;

  /**
   * A layout guideline, looked up like any other child, so bind fails if it is removed from the
   * layout.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final SlidePager guidePager;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView title;

  /**
   * Group looked up by id like the other children; bind fails if it is absent from the layout.
   */
  @NonNull
  public final Group trialGroup;

  /**
   * Private, so bind is the only path to an instance, and it only calls this after all eleven
   * lookups have succeeded.
   */
  private FragmentSplashGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar appToolbar, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatTextView btnLogin,
      @NonNull AppCompatTextView btnSkip, @NonNull AppCompatTextView btnStartTrial,
      @NonNull Guideline guide, @NonNull SlidePager guidePager,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull TextView title,
      @NonNull Group trialGroup) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnLogin = btnLogin;
    this.btnSkip = btnSkip;
    this.btnStartTrial = btnStartTrial;
    this.guide = guide;
    this.guidePager = guidePager;
    this.pageIndicatorView = pageIndicatorView;
    this.title = title;
    this.trialGroup = trialGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach; parent only informs layout params and may be
    // null when nothing is attached.
    View root = inflater.inflate(R.layout.fragment_splash_guide, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it identifies the first view that was
    // missing; if btn_skip were absent, the message would name btn_skip, and btn_start_trial
    // onward would go unchecked.
    missingId: {
      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_start_trial;
      AppCompatTextView btnStartTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrial == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_pager;
      SlidePager guidePager = ViewBindings.findChildViewById(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.title;
      // Declared as plain TextView, unlike the AppCompat buttons, so the view under this id needs
      // only to be some TextView.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trial_group;
      Group trialGroup = ViewBindings.findChildViewById(rootView, id);
      if (trialGroup == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentSplashGuideBinding((ConstraintLayout) rootView, appToolbar, btnBack,
          btnContinue, btnLogin, btnSkip, btnStartTrial, guide, guidePager, pageIndicatorView,
          title, trialGroup);
    }
    // Turns the numeric id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
