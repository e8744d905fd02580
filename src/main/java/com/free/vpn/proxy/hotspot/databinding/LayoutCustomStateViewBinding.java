/*
 * Binds the views of layout_custom_state_view, which is inflated straight into a parent the caller
 * supplies and then looked up from that parent. The binding exposes a background view, a Flow
 * helper, two images and two text views, all required. bind finds them in a fixed order and builds
 * the binding only when every one exists; otherwise it throws a NullPointerException naming the
 * first missing ID. getRoot returns the view that was searched, which is the parent when inflate
 * is used.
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

public final class LayoutCustomStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so the element with ID background may be any view class.
   */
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

  private LayoutCustomStateViewBinding(@NonNull View rootView, @NonNull View background,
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

  @NonNull
  public static LayoutCustomStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are inflated into it; null is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind(parent) then finds them among its descendants.
    inflater.inflate(R.layout.layout_custom_state_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomStateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The lookup uses R.id.country_icon while the field is countryIcon, so renaming the ID in
      // the layout means changing this line.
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

      id = R.id.stateView;
      AppCompatImageView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike layouts with a ConstraintLayout root, this root is not cast, so any View type
      // works.
      return new LayoutCustomStateViewBinding(rootView, background, column, countryIcon,
          description, stateView, title);
    }
    // Runs only after a break, with id holding the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
