/*
 * Binds the badge_view layout, a counter, icon, container and two guide views, to typed fields.
 * Unlike single-root layouts, inflate adds the layout's content directly into a required parent
 * and binds that parent. The parent then becomes the binding's root, typed only as View. bind
 * throws a NullPointerException naming the first of the five required children that is absent.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class BadgeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View badgeContainer;

  @NonNull
  public final AppCompatTextView badgeCounter;

  @NonNull
  public final View guideHorizontal;

  @NonNull
  public final View guideVert;

  @NonNull
  public final AppCompatImageView supportIcon;

  private BadgeViewBinding(@NonNull View rootView, @NonNull View badgeContainer,
      @NonNull AppCompatTextView badgeCounter, @NonNull View guideHorizontal,
      @NonNull View guideVert, @NonNull AppCompatImageView supportIcon) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeCounter = badgeCounter;
    this.guideHorizontal = guideHorizontal;
    this.guideVert = guideVert;
    this.supportIcon = supportIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes the root. A null parent is rejected at once
    // rather than failing inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated content to parent. The return value is unused
    // because the lookups search parent itself.
    inflater.inflate(R.layout.badge_view, parent);
    // Binds the parent, not the inflated view, so every ID is searched among the parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static BadgeViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.badge_container;
      View badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_counter;
      AppCompatTextView badgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (badgeCounter == null) {
        break missingId;
      }

      id = R.id.guide_horizontal;
      View guideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal == null) {
        break missingId;
      }

      id = R.id.guide_vert;
      View guideVert = ViewBindings.findChildViewById(rootView, id);
      if (guideVert == null) {
        break missingId;
      }

      id = R.id.support_icon;
      AppCompatImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      // No cast is applied: any View can be the root here, which matches the parent-based inflate
      // above.
      return new BadgeViewBinding(rootView, badgeContainer, badgeCounter, guideHorizontal,
          guideVert, supportIcon);
    }
    // Reached only by a break. If support_icon is absent, id is still R.id.support_icon and the
    // message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
