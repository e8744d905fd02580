/*
 * Binds the dialog_share_10rmb_test layout. Its FrameLayout root holds one required child, with id
 * layout, and that child is wrapped in its own LayoutShare10rmbTestVar2Binding. Both inflate
 * overloads end in bind, which finds that child and passes it to the nested binding's bind, so a
 * missing view at either level throws before any binding object exists.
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

public final class DialogShare10rmbTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutShare10rmbTestVar2Binding layout;

  @NonNull
  public static DialogShare10rmbTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShare10rmbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; attaching
    // happens in the step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_10rmb_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogShare10rmbTestBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutShare10rmbTestVar2Binding layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @NonNull
  public static DialogShare10rmbTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      View layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }
      // If a required view is missing inside the nested layout, this nested bind throws as well.
      LayoutShare10rmbTestVar2Binding binding_layout = LayoutShare10rmbTestVar2Binding.bind(layout);

      return new DialogShare10rmbTestBinding((FrameLayout) rootView, binding_layout);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
