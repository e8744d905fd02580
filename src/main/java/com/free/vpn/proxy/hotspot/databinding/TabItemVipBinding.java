/*
 * Binds the tab_item_vip layout, a ConstraintLayout holding a tab icon and a tab name plus a
 * separate image and text used for an animation, to typed fields. Inflation and binding run in
 * sequence: inflate builds the views, then bind resolves the four children by id and throws if any
 * is absent. Only after that does the private constructor store them.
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

public final class TabItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tabAnimationBg;

  @NonNull
  public final AppCompatTextView tabAnimationText;

  @NonNull
  public final AppCompatImageView tabImage;

  @NonNull
  public final AppCompatTextView tabName;

  private TabItemVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tabAnimationBg, @NonNull AppCompatTextView tabAnimationText,
      @NonNull AppCompatImageView tabImage, @NonNull AppCompatTextView tabName) {
    this.rootView = rootView;
    this.tabAnimationBg = tabAnimationBg;
    this.tabAnimationText = tabAnimationText;
    this.tabImage = tabImage;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still shapes the
    // root's layout parameters; addView below attaches only when asked, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.tab_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabAnimationBg;
      AppCompatImageView tabAnimationBg = ViewBindings.findChildViewById(rootView, id);
      if (tabAnimationBg == null) {
        break missingId;
      }

      id = R.id.tabAnimationText;
      AppCompatTextView tabAnimationText = ViewBindings.findChildViewById(rootView, id);
      if (tabAnimationText == null) {
        break missingId;
      }

      id = R.id.tab_image;
      AppCompatImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_name;
      AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new TabItemVipBinding((ConstraintLayout) rootView, tabAnimationBg, tabAnimationText,
          tabImage, tabName);
    }
    // Only the break statements lead here, so id holds the lookup that failed, e.g. R.id.tab_image
    // when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
