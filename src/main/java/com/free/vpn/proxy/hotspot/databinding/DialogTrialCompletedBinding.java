/*
 * Binds dialog_trial_completed. inflate builds the view tree and hands it to bind. bind finds the
 * title and btnBuy text views under the root and keeps them as public fields next to the
 * ConstraintLayout root. If either view is missing, bind throws, so a binding never holds a null
 * view.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * View binding for R.layout.dialog_trial_completed: the trial-ended dialog with its buy button.
 */
public final class DialogTrialCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView btnBuy;

  private DialogTrialCompletedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull AppCompatTextView btnBuy) {
    this.rootView = rootView;
    this.title = title;
    this.btnBuy = btnBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trial_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialCompletedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and breaks out, the error names that
    // view. If title is found and btnBuy is absent, the message names btnBuy.
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById searches under rootView for the id and returns null when it finds no
      // match.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type fails here
      // with ClassCastException.
      return new DialogTrialCompletedBinding((ConstraintLayout) rootView, title, btnBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
