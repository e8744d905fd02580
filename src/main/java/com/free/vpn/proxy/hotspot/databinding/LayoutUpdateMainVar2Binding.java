/*
 * Binds a card-shaped dialog layout whose root is a MaterialCardView, exposing its title,
 * description, two images, scroll container and two text views used as buttons. inflate builds the
 * tree and passes it to bind, and bind may also be called on a tree inflated elsewhere. Each view
 * is found once by id and kept in a final field. bind either returns a fully populated object or
 * throws, so no field is ever null.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public final class LayoutUpdateMainVar2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView imgAlert;

  /**
   * Refers to the root card itself, the same instance getRoot returns.
   */
  @NonNull
  public final MaterialCardView mainDialogCard;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView title;

  private LayoutUpdateMainVar2Binding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOk,
      @NonNull TextView description, @NonNull ImageView headerImage, @NonNull ImageView imgAlert,
      @NonNull MaterialCardView mainDialogCard, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.description = description;
    this.headerImage = headerImage;
    this.imgAlert = imgAlert;
    this.mainDialogCard = mainDialogCard;
    this.scrollContainer = scrollContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateMainVar2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateMainVar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand: the inflater only uses parent for layout params, and
    // addView below does the attaching; a null parent combined with true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_update_main_var2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateMainVar2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id being searched; lookups run in field order, so with both btnOk and title
    // absent, only btnOk is reported.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants, so the root's own id cannot satisfy any
      // of these lookups.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      // No lookup happens here because the card is the root; the cast fails with
      // ClassCastException if the layout's root is some other type.
      MaterialCardView mainDialogCard = (MaterialCardView) rootView;

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutUpdateMainVar2Binding((MaterialCardView) rootView, btnCancel, btnOk,
          description, headerImage, imgAlert, mainDialogCard, scrollContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent view, for example one ending in
    // id/title when only title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
