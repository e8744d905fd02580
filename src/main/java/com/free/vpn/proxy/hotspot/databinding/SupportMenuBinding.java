/*
 * Wraps the inflated support_menu layout so callers reach its arrow, background, badge and title
 * views through typed final fields instead of repeated lookups. Either inflate overload creates
 * the view tree and hands it to bind, which resolves each child once and fails fast if one is
 * absent. getRoot then exposes the outer ConstraintLayout, which is also stored as
 * supportMenuContainer.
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
import com.free.vpn.proxy.hotspot.ui.components.SupportBadgeView;

public final class SupportMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final View background;

  @NonNull
  public final SupportBadgeView badge;

  /**
   * Same object as the root view: bind fills this field by casting rootView rather than finding a
   * child, so there is no separate lookup or id check for it.
   */
  @NonNull
  public final ConstraintLayout supportMenuContainer;

  @NonNull
  public final AppCompatTextView supportTitle;

  private SupportMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull View background, @NonNull SupportBadgeView badge,
      @NonNull ConstraintLayout supportMenuContainer, @NonNull AppCompatTextView supportTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.background = background;
    this.badge = badge;
    this.supportMenuContainer = supportMenuContainer;
    this.supportTitle = supportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters and attaching
    // is done separately below; a true attachToParent needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.support_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // failed; for example, a missing badge leaves id at R.id.badge and the message names that
      // view.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.badge;
      SupportBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      ConstraintLayout supportMenuContainer = (ConstraintLayout) rootView;

      id = R.id.support_title;
      AppCompatTextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      return new SupportMenuBinding((ConstraintLayout) rootView, arrow, background, badge,
          supportMenuContainer, supportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
