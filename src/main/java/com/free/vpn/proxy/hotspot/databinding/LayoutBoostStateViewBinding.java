/*
 * Binds the views of layout_boost_state_view, whose content is inflated straight into a parent the
 * caller supplies, not under a root of its own. inflate adds the layout's children to that parent
 * and then binds the parent, so the parent becomes what getRoot returns. bind finds the mask
 * image, three text views and the FrameLayout by ID in turn, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class LayoutBoostStateViewBinding implements ViewBinding {
  /**
   * This is the parent the views were inflated into, or the view given to bind; it is typed only
   * as View because no container class is required.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView activeMask;

  @NonNull
  public final AppCompatTextView boostText;

  @NonNull
  public final AppCompatTextView infoMessage;

  @NonNull
  public final FrameLayout stateView;

  @NonNull
  public final AppCompatTextView statusLabel;

  private LayoutBoostStateViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView activeMask, @NonNull AppCompatTextView boostText,
      @NonNull AppCompatTextView infoMessage, @NonNull FrameLayout stateView,
      @NonNull AppCompatTextView statusLabel) {
    this.rootView = rootView;
    this.activeMask = activeMask;
    this.boostText = boostText;
    this.infoMessage = infoMessage;
    this.stateView = stateView;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoostStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check fails early with a clear message;
    // this layout cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so the
    // following bind searches parent itself.
    inflater.inflate(R.layout.layout_boost_state_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBoostStateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves id set to the ID that was not found, for the message below.
    missingId: {
      id = R.id.activeMask;
      AppCompatImageView activeMask = ViewBindings.findChildViewById(rootView, id);
      if (activeMask == null) {
        break missingId;
      }

      id = R.id.boostText;
      AppCompatTextView boostText = ViewBindings.findChildViewById(rootView, id);
      if (boostText == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      AppCompatTextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.stateView;
      FrameLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // The root is passed through uncast, so any View holding these children can back the
      // binding.
      return new LayoutBoostStateViewBinding(rootView, activeMask, boostText, infoMessage,
          stateView, statusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
