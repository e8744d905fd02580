/*
 * Binds the settings screen layout, a ConstraintLayout holding a FrameLayout for fragments and an
 * included toolbar. bind finds both children by ID and wraps the toolbar view in its own
 * LayoutToolbarBinding, so callers reach toolbar views through toolbarContainer.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding rather than a view, built from the view found under toolbar_container.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarContainer;

  private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Looked up as a plain View because it is passed on to LayoutToolbarBinding.bind rather than
      // stored directly.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutToolbarBinding.bind propagates straight out of this
      // method instead of going through the missing-ID path below.
      LayoutToolbarBinding binding_toolbarContainer = LayoutToolbarBinding.bind(toolbarContainer);

      return new SettingsActivityBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_toolbarContainer);
    }
    // Only fragment_container or toolbar_container can be reported here, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
