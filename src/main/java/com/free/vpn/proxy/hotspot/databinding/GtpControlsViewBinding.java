/*
 * Binds a small layout whose only looked-up view is the control button. The root also carries an
 * id, so it is exposed twice: privately as rootLayout for getRoot, and publicly as rootView. bind
 * checks only the button, because the root needs no lookup.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * View binding for R.layout.gtp_controls_view (included by fragment_chat_gpt). The root carries
 * the id rootView, so it is also exposed under that name.
 */
public final class GtpControlsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView btnGptControl;

  /**
   * This is the same object as rootLayout, kept so the root can be reached under its id name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private GtpControlsViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView btnGptControl, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.btnGptControl = btnGptControl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GtpControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GtpControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gtp_controls_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GtpControlsViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, never the root itself, which is why the
    // root's own id is not looked up here.
    int id = R.id.btnGptControl;
    AppCompatTextView btnGptControl = ViewBindings.findChildViewById(rootView, id);
    if (btnGptControl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ConstraintLayout root = (ConstraintLayout) rootView;
    // The one root fills both the private rootLayout and the public rootView.
    return new GtpControlsViewBinding(root, btnGptControl, root);
  }
}
