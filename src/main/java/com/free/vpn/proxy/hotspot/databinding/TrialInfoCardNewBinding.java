/*
 * Wraps the newer trial info card layout, rooted in a CardView, and exposes its status, subtitle,
 * timer and title texts plus the LinearLayoutCompat around the timer. The inflate overloads create
 * the view tree from R.layout.trial_info_card_new and always pass it to bind. bind resolves five
 * ids in a fixed order and returns a holder only when all of them are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class TrialInfoCardNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView timer;

  /**
   * timerContainer is a LinearLayoutCompat, not a text view, so callers can change its visibility
   * or children independently of the timer text.
   */
  @NonNull
  public final LinearLayoutCompat timerContainer;

  @NonNull
  public final AppCompatTextView title;

  private TrialInfoCardNewBinding(@NonNull CardView rootView, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView timer,
      @NonNull LinearLayoutCompat timerContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.status = status;
    this.subtitle = subtitle;
    this.timer = timer;
    this.timerContainer = timerContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialInfoCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, so nothing is attached and the layout
    // parameters come only from the inflater's default handling.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialInfoCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root instead of the parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.trial_info_card_new, parent, false);
    // parent is dereferenced only on this path, so a null parent is allowed as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialInfoCardNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path; because id
    // is updated first, a missing timer_container is reported by that name even though status,
    // subtitle and timer were found.
    missingId: {
      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_container;
      LinearLayoutCompat timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast fails with a ClassCastException if bind is handed a view whose root is
      // another type.
      return new TrialInfoCardNewBinding((CardView) rootView, status, subtitle, timer,
          timerContainer, title);
    }
    // The message is built from the resource name of whichever id was last assigned, so exactly
    // one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
