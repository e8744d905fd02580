/*
 * Binds the fragment_gpt_subscribe_now layout to eight typed views under a ConstraintLayout root:
 * seven text views and one image view. inflate builds the tree and passes the root to bind, which
 * checks each required id in a fixed order and throws on the first absent one, so every
 * constructed binding has all its fields non-null.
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

public final class FragmentGptSubscribeNowBinding implements ViewBinding {
  /**
   * Holds the root given to bind after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView continueWithTrialButton;

  @NonNull
  public final AppCompatTextView feature1;

  @NonNull
  public final AppCompatTextView feature2;

  @NonNull
  public final AppCompatTextView feature3;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subscribeNowButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; only bind calls it, after all eight lookups have returned views.
   */
  private FragmentGptSubscribeNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueWithTrialButton, @NonNull AppCompatTextView feature1,
      @NonNull AppCompatTextView feature2, @NonNull AppCompatTextView feature3,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subscribeNowButton,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.continueWithTrialButton = continueWithTrialButton;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.icon = icon;
    this.subscribeNowButton = subscribeNowButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGptSubscribeNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGptSubscribeNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's own root, which bind needs, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_gpt_subscribe_now, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGptSubscribeNowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // The order runs continue_with_trial_button, feature1 to feature3, icon, subscribe_now_button,
    // subtitle, title; if feature2 is missing, id still holds R.id.feature2 at the break and the
    // lookups from icon onward never run.
    missingId: {
      id = R.id.continue_with_trial_button;
      // findChildViewById returns null rather than throwing when the id is not under rootView, and
      // that null is the only failure checked.
      AppCompatTextView continueWithTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithTrialButton == null) {
        break missingId;
      }

      id = R.id.feature1;
      AppCompatTextView feature1 = ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature2;
      AppCompatTextView feature2 = ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature3;
      AppCompatTextView feature3 = ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subscribe_now_button;
      AppCompatTextView subscribeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNowButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentGptSubscribeNowBinding((ConstraintLayout) rootView, continueWithTrialButton,
          feature1, feature2, feature3, icon, subscribeNowButton, subtitle, title);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
