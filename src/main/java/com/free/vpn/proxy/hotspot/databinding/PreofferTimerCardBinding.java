/*
 * Holds the views of the preoffer_timer_card layout: a title and subtitle, an image, minute and
 * second text views with their labels, and a text view named div. Callers inflate or bind once and
 * then use the fields instead of searching the view tree. bind checks all eight children in a
 * fixed order. It either returns a complete binding or throws NullPointerException naming the
 * first absent id.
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

/**
 * The private constructor is reached only from bind, which has already rejected null views, so the
 * fields are never null. They are final, so each binding stays tied to one inflated tree.
 */
public final class PreofferTimerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView div;

  @NonNull
  public final AppCompatImageView imgFire;

  @NonNull
  public final AppCompatTextView minutes;

  @NonNull
  public final AppCompatTextView minutesLabel;

  @NonNull
  public final AppCompatTextView seconds;

  @NonNull
  public final AppCompatTextView secondsLabel;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private PreofferTimerCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView div,
      @NonNull AppCompatImageView imgFire, @NonNull AppCompatTextView minutes,
      @NonNull AppCompatTextView minutesLabel, @NonNull AppCompatTextView seconds,
      @NonNull AppCompatTextView secondsLabel, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.div = div;
    this.imgFire = imgFire;
    this.minutes = minutes;
    this.minutesLabel = minutesLabel;
    this.seconds = seconds;
    this.secondsLabel = secondsLabel;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreofferTimerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card: there is no parent, so there are no parent-derived layout
    // params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreofferTimerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the card root itself. addView
    // below attaches it only on request and dereferences parent, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.preoffer_timer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreofferTimerCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is updated before each one. If minutes_label is
    // missing, div, img_fire and minutes succeed, the next lookup returns null, and the break
    // leaves id equal to R.id.minutes_label for the error message.
    missingId: {
      id = R.id.div;
      AppCompatTextView div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.img_fire;
      AppCompatImageView imgFire = ViewBindings.findChildViewById(rootView, id);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.minutes;
      AppCompatTextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_label;
      AppCompatTextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.seconds;
      AppCompatTextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.seconds_label;
      AppCompatTextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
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

      // Every lookup succeeded by this point. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown instead.
      return new PreofferTimerCardBinding((ConstraintLayout) rootView, div, imgFire, minutes,
          minutesLabel, seconds, secondsLabel, subtitle, title);
    }
    // Only the first missing id is reported. Later ids are never checked once one lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
