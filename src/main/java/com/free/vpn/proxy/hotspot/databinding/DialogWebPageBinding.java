/*
 * Inflates the dialog_web_page layout and holds typed references to its close button, loading
 * indicator, title text, toolbar container and web view. Both inflate overloads end in bind. bind
 * looks up each required view under the root and builds the binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The private
 * constructor sets every field once, so a binding always points at one fixed view tree.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * A view binding class for the {@link androidx.constraintlayout.widget.ConstraintLayout} defined in
 * layout file {@code dialog_web_page.xml}.
 */
public final class DialogWebPageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is what the ViewBinding interface
   * exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code @id/btn_close} view.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * The {@code @id/loading_progress} view.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * The {@code @id/title} view.
   */
  @NonNull
  public final TextView title;

  /**
   * The {@code @id/toolbar_container} view.
   */
  @NonNull
  public final View toolbarContainer;

  /**
   * The {@code @id/webview} view.
   */
  @NonNull
  public final WebView webview;

  private DialogWebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
                               @NonNull ProgressBar loadingProgress, @NonNull TextView title,
                               @NonNull View toolbarContainer, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loadingProgress = loadingProgress;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for
    // that parent while leaving attachment to the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id of the view
    // that returned null.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DialogWebPageBinding((ConstraintLayout) rootView, btnClose, loadingProgress,
          title, toolbarContainer, webview);
    }
    // getResourceName gives the full package:type/entry form, so a missing webview is reported by
    // its resource name, not by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
