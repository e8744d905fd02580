/*
 * Binds dialog_trial_daily_expired_1: a ConstraintLayout root with a close image view and three
 * text views (btnOk, subtitle, title), all kept as public fields. inflate builds the tree and
 * passes it to bind. bind looks the four views up in a fixed order and builds the binding only
 * when all four are found; otherwise it throws and names the first one missing.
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
 * View binding for R.layout.dialog_trial_daily_expired_1: the daily free time is over.
 */
public final class DialogTrialDailyExpired1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private DialogTrialDailyExpired1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnOk, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialDailyExpired1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialDailyExpired1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trial_daily_expired_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialDailyExpired1Binding bind(@NonNull View rootView) {
    // Lookups run in the order btnClose, btnOk, subtitle, title. If btnClose and subtitle were
    // both absent, only btnClose would be reported, because the first break ends the search.
    int id;
    missingId: {
      id = R.id.btnClose;
      // btnClose is the only image view; the other three must be AppCompatTextView. The found view
      // takes its type from this assignment, so a view of another class with the same id fails
      // with ClassCastException here.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      return new DialogTrialDailyExpired1Binding((ConstraintLayout) rootView, btnClose, btnOk, subtitle, title);
    }
    // This is reached only after a break. The exception is thrown instead of returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
