/*
 * Binds the boost_state_view layout, whose root is itself a BoostStateView with no child lookups.
 * inflate builds the view, optionally attaches it, and bind simply casts the root.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView;

public final class BoostStateViewBinding implements ViewBinding {
  @NonNull
  private final BoostStateView rootView;

  private BoostStateViewBinding(@NonNull BoostStateView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BoostStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout params. Attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.boost_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostStateViewBinding bind(@NonNull View rootView) {
    // The root is the only input, so null is rejected here with a NullPointerException named
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without child lookups, the only failure left is a root that is not a BoostStateView, which
    // throws ClassCastException.
    return new BoostStateViewBinding((BoostStateView) rootView);
  }
}
