/*
 * Wraps the tab_item_vip_sbs layout, a LinearLayoutCompat root with an image child and a name
 * child, in typed fields. Either inflate overload inflates the layout and calls bind. bind finds
 * both children and builds the instance, or throws if one is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class TabItemVipSbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView tabImage;

  @NonNull
  public final AppCompatTextView tabName;

  /**
   * Filled from the root cast in bind rather than from a child lookup, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat tabRoot;

  private TabItemVipSbsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView tabImage, @NonNull AppCompatTextView tabName,
      @NonNull LinearLayoutCompat tabRoot) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabName = tabName;
    this.tabRoot = tabRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemVipSbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: with no parent there are no parent layout parameters and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemVipSbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_vip_sbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemVipSbsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_image;
      AppCompatImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      // id is set before the lookup so that the exception path below can name tab_name if this is
      // the view that is absent.
      id = R.id.tab_name;
      AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      LinearLayoutCompat tabRoot = (LinearLayoutCompat) rootView;

      return new TabItemVipSbsBinding((LinearLayoutCompat) rootView, tabImage, tabName, tabRoot);
    }
    // Converts the failing id to its resource name so the NullPointerException message shows which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
