/*
 * Gives typed access to the tab_item_vip_sbs_3 layout, whose LinearLayoutCompat root holds a tab
 * image and a tab name. The inflate overloads produce the views and defer to bind, which requires
 * both children and returns them together with the root.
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

public final class TabItemVipSbs3Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView tabImage;

  @NonNull
  public final AppCompatTextView tabName;

  /**
   * Alias of the root: bind assigns the cast rootView here, so tabRoot and getRoot() refer to one
   * view.
   */
  @NonNull
  public final LinearLayoutCompat tabRoot;

  private TabItemVipSbs3Binding(@NonNull LinearLayoutCompat rootView,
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
  public static TabItemVipSbs3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemVipSbs3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that bind always receives the layout's own
    // root rather than the parent it was added to.
    View root = inflater.inflate(R.layout.tab_item_vip_sbs_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemVipSbs3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the name, so when both are absent the exception reports
      // tab_image.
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

      // Unlike the two children, the root is not looked up by id; if it is not a
      // LinearLayoutCompat, this cast throws ClassCastException.
      LinearLayoutCompat tabRoot = (LinearLayoutCompat) rootView;

      return new TabItemVipSbs3Binding((LinearLayoutCompat) rootView, tabImage, tabName, tabRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
