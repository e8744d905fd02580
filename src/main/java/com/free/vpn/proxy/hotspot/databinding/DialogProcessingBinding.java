/*
 * Binds the dialog_processing layout's app icon, progress bar, subtitle and title into final
 * fields so callers can update them directly. The inflate overloads create the view tree and pass
 * its root to bind, which looks up the four children by id and throws if any is absent. bind also
 * accepts a root that was already inflated.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, once all four children were found.
   */
  private DialogProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull ProgressBar progress,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only contributes layout params, and attaching, when
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_processing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The lookups go appIcon, progress, subtitle, title. On the first null the block is left with
    // id naming that view, so the message reports only the first absent view even if several are
    // absent.
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new DialogProcessingBinding((ConstraintLayout) rootView, appIcon, progress, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
