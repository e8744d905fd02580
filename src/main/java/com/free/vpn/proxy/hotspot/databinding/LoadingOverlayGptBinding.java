/*
 * Binds a loading overlay made of an icon and a text view over a ConstraintLayout root. inflate
 * creates the tree and calls bind. bind finds the icon and then the text by id and returns a
 * binding only when both exist. The root is exposed both through getRoot and through overlayRoot.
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

@SuppressWarnings("unused")
public final class LoadingOverlayGptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loadingIcon;

  @NonNull
  public final AppCompatTextView loadingText;

  /**
   * The root itself, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout overlayRoot;

  private LoadingOverlayGptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loadingIcon, @NonNull AppCompatTextView loadingText,
      @NonNull ConstraintLayout overlayRoot) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadingText = loadingText;
    this.overlayRoot = overlayRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayGptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_overlay_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayGptBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If loadingIcon is absent, id still holds its id and the text lookup is skipped; if only
    // loadingText is absent, the message names loadingText.
    missingId: {
      id = R.id.loadingIcon;
      AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loadingText;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Reuses the root through a cast, so a root of another type raises ClassCastException before
      // the binding is built.
      ConstraintLayout overlayRoot = (ConstraintLayout) rootView;

      return new LoadingOverlayGptBinding((ConstraintLayout) rootView, loadingIcon, loadingText,
          overlayRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
