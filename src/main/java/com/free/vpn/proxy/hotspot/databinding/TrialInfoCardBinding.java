/*
 * Binds the trial info card layout, whose root is a CardView, to typed references for a gradient
 * background view, two guidelines, clock and crown icons, a timer text and three title texts.
 * inflate builds the tree from R.layout.trial_info_card and hands it to bind. bind can also be
 * called on a view inflated elsewhere, as long as it carries the same ids. bind checks nine ids in
 * declaration order and stops at the first missing one, so a holder exists only when every
 * referenced view was found. getRoot returns the CardView, so callers add or show the whole card
 * through it.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class TrialInfoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * gradientBg is typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View gradientBg;

  /**
   * The guidelines are bound like any other child, so removing guide1 or guide2 from the layout
   * makes bind throw, even if no code reads them.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final AppCompatImageView icClock;

  @NonNull
  public final AppCompatImageView iconCrown;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  private TrialInfoCardBinding(@NonNull CardView rootView, @NonNull View gradientBg,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull AppCompatImageView icClock,
      @NonNull AppCompatImageView iconCrown, @NonNull AppCompatTextView timer,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3) {
    this.rootView = rootView;
    this.gradientBg = gradientBg;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.icClock = icClock;
    this.iconCrown = iconCrown;
    this.timer = timer;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach, so the returned card is detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; whether the card joins the parent is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.trial_info_card, parent, false);
    // If attachToParent is true, parent must not be null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialInfoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress; breaking out leaves it at the failed one,
    // which the code after the block turns into a readable name.
    missingId: {
      id = R.id.gradientBg;
      View gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.icClock;
      // Each assignment casts the found view to the field's type, so a view with this id but a
      // different class fails with a ClassCastException rather than the missing-view message.
      AppCompatImageView icClock = ViewBindings.findChildViewById(rootView, id);
      if (icClock == null) {
        break missingId;
      }

      id = R.id.iconCrown;
      AppCompatImageView iconCrown = ViewBindings.findChildViewById(rootView, id);
      if (iconCrown == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // The cast to CardView succeeds only if the root of the given view is a CardView; it is
      // reached only when all nine lookups succeeded.
      return new TrialInfoCardBinding((CardView) rootView, gradientBg, guide1, guide2, icClock,
          iconCrown, timer, title1, title2, title3);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
