/*
 * Wraps the dialog_new_support_message layout, a FrameLayout whose only required child, with id
 * layout, is itself wrapped by LayoutNewSupportMessageVar2Binding. bind finds that child and
 * passes it to the nested binding's bind, so callers reach the inner views through the layout
 * field.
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

public final class DialogNewSupportMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view; its fields come from the view with id layout.
   */
  @NonNull
  public final LayoutNewSupportMessageVar2Binding layout;

  private DialogNewSupportMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNewSupportMessageVar2Binding layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewSupportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewSupportMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attachment, if requested, is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_support_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewSupportMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Only the found child, not the FrameLayout root, is handed to the nested bind.
      LayoutNewSupportMessageVar2Binding binding_layout = LayoutNewSupportMessageVar2Binding.bind(layout);

      return new DialogNewSupportMessageBinding((FrameLayout) rootView, binding_layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
