/*
 * Gives typed access to the close image, continue text view, timer text and title of the
 * preoffer_header_section layout. Every inflation path goes through bind, which looks up the four
 * children in declaration order. If any is missing, bind throws NullPointerException naming the
 * first one not found, so a partly filled binding is never returned.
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

public final class PreofferHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An image view, while btnContinue is a text view. The generic lookup casts to the field's type
   * at the call site, so a layout that uses a different widget class for this id fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView preofferTimer;

  @NonNull
  public final AppCompatTextView preofferTitle;

  private PreofferHeaderSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnContinue,
      @NonNull AppCompatTextView preofferTimer, @NonNull AppCompatTextView preofferTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.preofferTimer = preofferTimer;
    this.preofferTitle = preofferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreofferHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreofferHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can compute layout params and never lets it attach. The
    // optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.preoffer_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreofferHeaderSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any null lookup breaks out with id still holding
    // the failing resource. For example, a missing preoffer_timer leaves id at R.id.preoffer_timer
    // after btn_close and btn_continue were found.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.preoffer_timer;
      AppCompatTextView preofferTimer = ViewBindings.findChildViewById(rootView, id);
      if (preofferTimer == null) {
        break missingId;
      }

      id = R.id.preoffer_title;
      AppCompatTextView preofferTitle = ViewBindings.findChildViewById(rootView, id);
      if (preofferTitle == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, or this cast fails.
      return new PreofferHeaderSectionBinding((ConstraintLayout) rootView, btnClose, btnContinue,
          preofferTimer, preofferTitle);
    }
    // Converts the id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
