/*
 * Binds the fragment_share_title layout, either inflated directly or reached through
 * FragmentShareBinding.bind, which passes in its title_section view. bind requires three child
 * views and casts the root to ConstraintLayout. A missing ID ends the lookups with a
 * NullPointerException naming that ID.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentShareTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat titleFlow;

  @NonNull
  public final AppCompatImageView titleImage;

  private FragmentShareTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull LinearLayoutCompat titleFlow,
      @NonNull AppCompatImageView titleImage) {
    this.rootView = rootView;
    this.title = title;
    this.titleFlow = titleFlow;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * inflater always receives false, so root remains the layout's top view.
   */
  @NonNull
  public static FragmentShareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in, whether inflated here or found as title_section, must be a
   * ConstraintLayout and must contain all three IDs.
   */
  @NonNull
  public static FragmentShareTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so title is reported even if title_flow is also absent.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_flow;
      LinearLayoutCompat titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      id = R.id.title_image;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the root has another class.
      return new FragmentShareTitleBinding((ConstraintLayout) rootView, title, titleFlow,
          titleImage);
    }
    // id names the lookup that broke out of the block. This exception propagates through
    // FragmentShareBinding.bind when that method is the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
