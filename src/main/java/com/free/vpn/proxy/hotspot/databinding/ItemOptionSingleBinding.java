/*
 * Binds the item_option_single layout, whose LinearLayoutCompat root contains an image view and a
 * text view; its shape and flow match the multiple-option binding, and only the inflated layout
 * differs. Inflation hands the root to bind, which resolves check and text by id and throws if
 * either is absent.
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

public final class ItemOptionSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatTextView text;

  private ItemOptionSingleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView check, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.check = check;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the returned view is the row
    // itself; attachment, if requested, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_option_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only reached when both lookups succeed, so neither child field of the binding is null.
      return new ItemOptionSingleBinding((LinearLayoutCompat) rootView, check, text);
    }
    // The message joins the fixed text with the resource name of the missing id, e.g. one ending
    // in id/check when check is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
