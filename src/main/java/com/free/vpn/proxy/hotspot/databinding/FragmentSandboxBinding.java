/*
 * Binds the fragment_sandbox layout, whose root is a FrameLayout, to three required children: a
 * RecyclerView, an overlay view and a ProgressBar. inflate builds the tree and calls bind. bind
 * checks items_list, loading_overlay and loading_progress in that order and throws with the first
 * missing id's name, so every field of a returned binding is set.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentSandboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Declared as a plain View, so any view type under loading_overlay satisfies bind; only an
   * absent id fails this lookup.
   */
  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentSandboxBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView itemsList,
      @NonNull View loadingOverlay, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.loadingOverlay = loadingOverlay;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSandboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSandboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; addView attaches it
    // afterwards, only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_sandbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSandboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found.
    missingId: {
      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all three lookups succeed; a ViewGroup root of another
      // type passes them and then throws ClassCastException here.
      return new FragmentSandboxBinding((FrameLayout) rootView, itemsList, loadingOverlay,
          loadingProgress);
    }
    // Example: if loading_progress is absent, id still holds R.id.loading_progress, and the
    // message ends with a resource name ending in id/loading_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
