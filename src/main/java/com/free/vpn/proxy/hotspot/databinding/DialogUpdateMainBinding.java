/*
 * Wraps the dialog_update_main layout, a FrameLayout root containing one child with ID layout, and
 * exposes that child as a nested LayoutUpdateMainVar2Binding. bind finds the child first and then
 * passes it to that class's bind, so the nested binding works on the child view rather than on the
 * whole dialog.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogUpdateMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutUpdateMainVar2Binding layout;

  private DialogUpdateMainBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutUpdateMainVar2Binding layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so it is the FrameLayout root; it is added to the parent
    // below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Lookups inside the included layout are left to LayoutUpdateMainVar2Binding.bind, which is
      // called with the child rather than with the dialog root.
      LayoutUpdateMainVar2Binding binding_layout = LayoutUpdateMainVar2Binding.bind(layout);

      return new DialogUpdateMainBinding((FrameLayout) rootView, binding_layout);
    }
    // The layout lookup is the only break in the block, so this message always names the layout
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
