/*
 * Binds the views of button_action_profile after inflating them straight into a caller-supplied
 * parent, which then serves as the root. inflate adds the layout under parent and calls bind on
 * parent itself. The four child lookups therefore search everything under that container, and the
 * root is not cast to any layout type.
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

public final class ButtonActionProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView title;

  private ButtonActionProfileBinding(@NonNull View rootView, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonActionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before inflation starts, since this overload always attaches to a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why there is no
    // attachToParent flag and why bind receives parent rather than the inflated view.
    inflater.inflate(R.layout.button_action_profile, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonActionProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Because parent is searched as a whole, a view with one of these IDs that is already under
      // parent can be found instead of the newly inflated one.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ButtonActionProfileBinding(rootView, arrow, icon, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
