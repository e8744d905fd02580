/*
 * Binds dialog_support_confirm's FrameLayout root and its one child with id layout. That child is
 * wrapped in its own LayoutSupportConfirmVar2Binding, so callers reach the card's views through
 * the layout field. inflate creates the tree and hands it to bind, which finds the child, binds
 * it, and throws if the child is absent.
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

/**
 * View binding for R.layout.dialog_support_confirm, which includes the confirm card (layout_support_confirm_var_2).
 */
public final class DialogSupportConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSupportConfirmVar2Binding layout;

  private DialogSupportConfirmBinding(@NonNull FrameLayout rootView, @NonNull LayoutSupportConfirmVar2Binding layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_support_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path. id holds the
    // last id tried, so the message names the missing view.
    missingId: {
      id = R.id.layout;
      View layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this bind unchanged.
      LayoutSupportConfirmVar2Binding layout = LayoutSupportConfirmVar2Binding.bind(layoutView);

      return new DialogSupportConfirmBinding((FrameLayout) rootView, layout);
    }
    // getResourceName gives the id's package:type/name form for the message, e.g.
    // "com.free.vpn.proxy.hotspot:id/layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
