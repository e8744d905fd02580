/*
 * Holds typed references to the five views of the gpt_trial_ended_dialog layout under a
 * ConstraintLayout root. inflate builds that tree, and bind checks each view by id before the
 * binding is created, so no field is left null.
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

public final class GptTrialEndedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final AppCompatImageView imgSadRobot;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topDialogBg;

  private GptTrialEndedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueButton, @NonNull AppCompatImageView imgSadRobot,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull View topDialogBg) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.imgSadRobot = imgSadRobot;
    this.subtitle = subtitle;
    this.title = title;
    this.topDialogBg = topDialogBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GptTrialEndedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GptTrialEndedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root, not parent, for bind. When
    // attachToParent is true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.gpt_trial_ended_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up continueButton, imgSadRobot, subtitle, title and topDialogBg in that order. The
   * search covers everything below rootView but not rootView itself, and a NullPointerException
   * names the first view that is absent.
   */
  @NonNull
  public static GptTrialEndedDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.continueButton;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imgSadRobot;
      AppCompatImageView imgSadRobot = ViewBindings.findChildViewById(rootView, id);
      if (imgSadRobot == null) {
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

      id = R.id.topDialogBg;
      View topDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (topDialogBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and fails only at this cast.
      return new GptTrialEndedDialogBinding((ConstraintLayout) rootView, continueButton, imgSadRobot,
          subtitle, title, topDialogBg);
    }
    // If title were the only missing view, the three earlier lookups succeed and id holds
    // R.id.title. The message then ends with a name like package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
