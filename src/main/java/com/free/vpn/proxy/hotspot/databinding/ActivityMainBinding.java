/*
 * Binds the activity_main layout to typed fields, including four nested bindings for the drawer,
 * loading overlay, toolbar and tutorial overlay. inflate builds the tree unattached, optionally
 * adds it to the parent, then calls bind. bind looks up children by ID in a fixed order, hands
 * each included sub-layout to its own bind, and stops at the first required view that is absent.
 * coordinator and navView are optional and may be null, so callers must check them before use.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appThemeBg;

  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final View contentRoot;

  /**
   * Nullable because bind does not require it; it is null when the bound tree has no view with the
   * coordinator ID.
   */
  @Nullable
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LayoutDrawerBinding drawerContent;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  /**
   * Optional like coordinator: it is null when no view carries the navView ID.
   */
  @Nullable
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final View progressOverlay;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TutorialOverlayBinding tutorialOverlay;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView appThemeBg,
      @NonNull View bottomSheetOverlay, @NonNull View contentRoot,
      @Nullable CoordinatorLayout coordinator, @NonNull LayoutDrawerBinding drawerContent,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LoadingOverlayBinding loadingOverlay, @Nullable NavigationView navView,
      @NonNull ProgressBar progress, @NonNull Group progressGroup, @NonNull View progressOverlay,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TutorialOverlayBinding tutorialOverlay) {
    this.rootView = rootView;
    this.appThemeBg = appThemeBg;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.contentRoot = contentRoot;
    this.coordinator = coordinator;
    this.drawerContent = drawerContent;
    this.fragmentContainer = fragmentContainer;
    this.loadingOverlay = loadingOverlay;
    this.navView = navView;
    this.progress = progress;
    this.progressGroup = progressGroup;
    this.progressOverlay = progressOverlay;
    this.toolbarLayout = toolbarLayout;
    this.tutorialOverlay = tutorialOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params. With attachToParent true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the missing view for the message
    // after the block.
    missingId: {
      id = R.id.appThemeBg;
      AppCompatImageView appThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (appThemeBg == null) {
        break missingId;
      }

      id = R.id.bottomSheetOverlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      View contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // No null check: a missing coordinator is passed to the constructor as null instead of
      // ending the bind.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.drawerContent;
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      // Wraps the drawer child in its own LayoutDrawerBinding. That bind can throw for views
      // missing inside the sub-layout before the remaining IDs here are checked.
      LayoutDrawerBinding binding_drawerContent = LayoutDrawerBinding.bind(drawerContent);

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      // The loading overlay child gets its own binding the same way, so failures inside it surface
      // from LoadingOverlayBinding.bind.
      LoadingOverlayBinding binding_loadingOverlay = LoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.navView;
      // Optional, with no null check: a null navView reaches the constructor unchanged.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar sub-layout is bound before tutorialOverlay is even looked up, so the checks
      // run strictly in this order.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tutorialOverlay;
      View tutorialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tutorialOverlay == null) {
        break missingId;
      }
      TutorialOverlayBinding binding_tutorialOverlay = TutorialOverlayBinding.bind(tutorialOverlay);

      // The root is cast to FrameLayout only after every lookup has succeeded. A root of another
      // type throws ClassCastException here.
      return new ActivityMainBinding((FrameLayout) rootView, appThemeBg, bottomSheetOverlay,
          contentRoot, coordinator, binding_drawerContent, fragmentContainer, binding_loadingOverlay,
          navView, progress, progressGroup, progressOverlay, binding_toolbarLayout,
          binding_tutorialOverlay);
    }
    // Reached only by a break. For example, if progress is absent, id is still R.id.progress and
    // the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
