/*
 * Binds the eight named child views of the panda state layout to typed final fields, so callers
 * reach them without repeated lookups. Unlike the other bindings here, inflate takes a required
 * parent and adds the inflated views straight into it. It then binds against that same parent, so
 * the parent becomes the root that getRoot returns. bind checks each required id in a fixed order
 * and fails with the resource name of the first one it cannot find.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class LayoutPandaStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView bottomTail;

  @NonNull
  public final Flow column;

  @NonNull
  public final AppCompatImageView connectingView;

  @NonNull
  public final AppCompatImageView countryIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView stateView;

  @NonNull
  public final AppCompatTextView title;

  private LayoutPandaStateViewBinding(@NonNull View rootView, @NonNull View background,
      @NonNull AppCompatImageView bottomTail, @NonNull Flow column,
      @NonNull AppCompatImageView connectingView, @NonNull AppCompatImageView countryIcon,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView stateView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.bottomTail = bottomTail;
    this.column = column;
    this.connectingView = connectingView;
    this.countryIcon = countryIcon;
    this.description = description;
    this.stateView = stateView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPandaStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null parent at run time. Without a parent the inflated views
    // would have no container to bind against, so a null is rejected up front with the parameter
    // name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored because the views are added to parent and the lookups below run
    // against parent itself.
    inflater.inflate(R.layout.layout_panda_state_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPandaStateViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a break leaves the block the failure path below
    // reports exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_tail;
      AppCompatImageView bottomTail = ViewBindings.findChildViewById(rootView, id);
      if (bottomTail == null) {
        break missingId;
      }

      id = R.id.column;
      Flow column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.connecting_view;
      AppCompatImageView connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.country_icon;
      AppCompatImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.state_view;
      AppCompatImageView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutPandaStateViewBinding(rootView, background, bottomTail, column,
          connectingView, countryIcon, description, stateView, title);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry, so a missing state_view is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
