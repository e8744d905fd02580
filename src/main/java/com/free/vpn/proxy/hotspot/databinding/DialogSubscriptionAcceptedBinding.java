/*
 * Binds dialog_subscription_accepted, a ConstraintLayout root with four required children: an app
 * icon, an OK text button, a divider and a title. inflate creates the tree and calls bind, which
 * looks the children up in that order and returns a binding with every field set, or throws naming
 * the first id it cannot find.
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

public final class DialogSubscriptionAcceptedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView btnOk;

  /**
   * Plain View, so any element type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public static DialogSubscriptionAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params; addView attaches on request and
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_subscription_accepted, parent, false);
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

  private DialogSubscriptionAcceptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView btnOk,
      @NonNull View divider, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.btnOk = btnOk;
    this.divider = divider;
    this.title = title;
  }

  @NonNull
  public static DialogSubscriptionAcceptedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null; its id is kept in id and control skips straight to the throw
    // after the block.
    missingId: {
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, R.id.appIcon);
      if (appIcon == null) {
        id = R.id.appIcon;
        break missingId;
      }

      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        id = R.id.btnOk;
        break missingId;
      }

      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogSubscriptionAcceptedBinding((ConstraintLayout) rootView, appIcon, btnOk,
          divider, title);
    }
    // Only reached through a break; the resource name of the missing id is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
