/*
 * Binds the notification bar image layout, a LinearLayout root with a single required ImageView.
 * The inflate overloads build it from R.layout.upush_bar_image_notification and pass it to bind.
 * With only one child to find, bind checks it inline instead of tracking the id through a labelled
 * block.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class UpushBarImageNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationBarImage;

  private UpushBarImageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationBarImage) {
    this.rootView = rootView;
    this.notificationBarImage = notificationBarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushBarImageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are used, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushBarImageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upush_bar_image_notification, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushBarImageNotificationBinding bind(@NonNull View rootView) {
    // The id constant is used directly both for the lookup and in the error message, because there
    // is no other id that could be the missing one.
    ImageView notificationBarImage = ViewBindings.findChildViewById(rootView, R.id.notification_bar_image);
    if (notificationBarImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.notification_bar_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast fails with a ClassCastException if bind is given a root of another
    // type.
    return new UpushBarImageNotificationBinding((LinearLayout) rootView, notificationBarImage);
  }
}
