/*
 * Binds the views of the express state layout: inflate adds the layout's views directly into the
 * given parent and then treats that parent as the root, while bind looks up six required child
 * views by ID and fails fast, naming the first one that cannot be found.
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

public final class LayoutExpressStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final Flow column;

  @NonNull
  public final AppCompatImageView countryIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView stateView;

  @NonNull
  public final AppCompatTextView title;

  private LayoutExpressStateViewBinding(@NonNull View rootView, @NonNull View background,
      @NonNull Flow column, @NonNull AppCompatImageView countryIcon,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView stateView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.column = column;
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

  /**
   * Two-argument inflate attaches the inflated views to parent, so the parent itself, not a new
   * child, is passed to bind and returned by getRoot; a null parent is rejected up front with a
   * NullPointerException carrying the message "parent".
   */
  @NonNull
  public static LayoutExpressStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_express_state_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExpressStateViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // pointing at the first missing view; the checks run in a fixed order, so if both column and
    // title are absent, the error names column.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.column;
      Flow column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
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

      return new LayoutExpressStateViewBinding(rootView, background, column, countryIcon,
          description, stateView, title);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its full resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
