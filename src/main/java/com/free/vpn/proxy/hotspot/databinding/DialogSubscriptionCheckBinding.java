/*
 * Binds dialog_subscription_check, a ConstraintLayout root with four required children: an app
 * icon, a progress bar, a subtitle and a title. inflate creates the tree, optionally attaches it,
 * and passes it to bind. bind resolves the children in that order and either builds the binding or
 * throws a NullPointerException naming the first missing id.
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

public final class DialogSubscriptionCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  /**
   * Typed as ProgressBar, so the element with this id must be a ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public static DialogSubscriptionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false, which leaves the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; the addView below attaches the root instead and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_subscription_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogSubscriptionCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull ProgressBar progress,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static DialogSubscriptionCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup records its id and breaks out, so later children are not searched; for
    // example, if progress is missing, subtitle and title are skipped.
    missingId: {
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, R.id.appIcon);
      if (appIcon == null) {
        id = R.id.appIcon;
        break missingId;
      }

      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new DialogSubscriptionCheckBinding((ConstraintLayout) rootView, appIcon, progress,
          subtitle, title);
    }
    // Reached only by a break; the id's resource name makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
