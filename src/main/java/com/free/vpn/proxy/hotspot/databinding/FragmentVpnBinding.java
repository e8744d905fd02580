/*
 * Holds typed references to the views of the fragment_vpn layout, whose root is a ScrollView.
 * Callers either go through inflate, which builds the tree and hands it to bind, or call bind
 * directly on a tree that already exists. bind resolves every required child by id and only then
 * calls the private constructor, so a built instance never holds a null view. The ScrollView is
 * reachable only through getRoot, while the public rootView field is a separate ConstraintLayout
 * found inside it.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.free.vpn.proxy.hotspot.ui.components.VpnActionButton;

public final class FragmentVpnBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. It is a different object from the
   * public rootView field below.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView boostActionIcon;

  @NonNull
  public final LinearLayout boostContainer;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final TextView boostTitle;

  @NonNull
  public final VpnActionButton btnVpnAction;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final FrameLayout crossPromoContainer;

  @NonNull
  public final AppCompatImageView crownIcon;

  @NonNull
  public final AppCompatTextView dedicatedPromo;

  @NonNull
  public final FrameLayout infoContainer;

  /**
   * A descendant of the ScrollView that carries the id rootView. It is not the ScrollView itself,
   * so views changed through it sit inside the scrolling area.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout serverContainer;

  @NonNull
  public final LinearLayoutCompat updateVipContainer;

  @NonNull
  public final AppCompatTextView updateVipText;

  private FragmentVpnBinding(@NonNull ScrollView rootScrollView, @NonNull ImageView actionIcon,
      @NonNull ImageView boostActionIcon, @NonNull LinearLayout boostContainer,
      @NonNull ImageView boostIcon, @NonNull TextView boostTitle, @NonNull VpnActionButton btnVpnAction,
      @NonNull ImageView countryIcon, @NonNull TextView countryName,
      @NonNull FrameLayout crossPromoContainer, @NonNull AppCompatImageView crownIcon,
      @NonNull AppCompatTextView dedicatedPromo, @NonNull FrameLayout infoContainer,
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout serverContainer,
      @NonNull LinearLayoutCompat updateVipContainer, @NonNull AppCompatTextView updateVipText) {
    this.rootScrollView = rootScrollView;
    this.actionIcon = actionIcon;
    this.boostActionIcon = boostActionIcon;
    this.boostContainer = boostContainer;
    this.boostIcon = boostIcon;
    this.boostTitle = boostTitle;
    this.btnVpnAction = btnVpnAction;
    this.countryIcon = countryIcon;
    this.countryName = countryName;
    this.crossPromoContainer = crossPromoContainer;
    this.crownIcon = crownIcon;
    this.dedicatedPromo = dedicatedPromo;
    this.infoContainer = infoContainer;
    this.rootView = rootView;
    this.serverContainer = serverContainer;
    this.updateVipContainer = updateVipContainer;
    this.updateVipText = updateVipText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root rather than parent,
    // which is what bind expects. The parent is still passed so layout params can be built from
    // it, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_vpn, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and throws on the first one that is absent.
   * findChildViewById searches the children of rootView and their descendants, but not rootView
   * itself. It returns null when rootView is not a ViewGroup, so such a root fails at the first
   * lookup, actionIcon.
   */
  @NonNull
  public static FragmentVpnBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.boostActionIcon;
      ImageView boostActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostActionIcon == null) {
        break missingId;
      }

      id = R.id.boostContainer;
      LinearLayout boostContainer = ViewBindings.findChildViewById(rootView, id);
      if (boostContainer == null) {
        break missingId;
      }

      id = R.id.boostIcon;
      ImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostIcon == null) {
        break missingId;
      }

      id = R.id.boostTitle;
      TextView boostTitle = ViewBindings.findChildViewById(rootView, id);
      if (boostTitle == null) {
        break missingId;
      }

      id = R.id.btnVpnAction;
      VpnActionButton btnVpnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnVpnAction == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.cross_promo_container;
      FrameLayout crossPromoContainer = ViewBindings.findChildViewById(rootView, id);
      if (crossPromoContainer == null) {
        break missingId;
      }

      id = R.id.crownIcon;
      AppCompatImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.dedicatedPromo;
      AppCompatTextView dedicatedPromo = ViewBindings.findChildViewById(rootView, id);
      if (dedicatedPromo == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // The local is named rootView2 because the parameter already uses the name rootView. It
      // holds the ConstraintLayout with that id, not the parameter.
      id = R.id.rootView;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.serverContainer;
      LinearLayout serverContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverContainer == null) {
        break missingId;
      }

      id = R.id.updateVipContainer;
      LinearLayoutCompat updateVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateVipContainer == null) {
        break missingId;
      }

      id = R.id.updateVipText;
      AppCompatTextView updateVipText = ViewBindings.findChildViewById(rootView, id);
      if (updateVipText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups succeed. A root of another type therefore
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmentVpnBinding((ScrollView) rootView, actionIcon, boostActionIcon,
          boostContainer, boostIcon, boostTitle, btnVpnAction, countryIcon, countryName,
          crossPromoContainer, crownIcon, dedicatedPromo, infoContainer, rootView2,
          serverContainer, updateVipContainer, updateVipText);
    }
    // For example, if boostContainer is absent, id still holds R.id.boostContainer, and the
    // message ends with its resource name of the form package:id/boostContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
