/*
 * Binds dialog_special_offer: a ConstraintLayout root and seven required children, namely two
 * images, three texts, a plain header background view and a get button typed as TextView. Callers
 * either call inflate, which creates the tree detached and optionally attaches it to a parent, or
 * call bind on a tree that already exists. bind resolves the children in field order and throws on
 * the first one missing, so a binding it returns has every field set.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class DialogSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView, so the layout element with this id only has to be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnGet;

  /**
   * Plain View, so the lookup needs only the id to exist, whatever the element type.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView offerHint;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public static DialogSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the result is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded here; the root is added by hand below, so a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogSpecialOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnGet, @NonNull View headerBg,
      @NonNull ImageView headerImage, @NonNull TextView offerHint, @NonNull TextView offerTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGet = btnGet;
    this.headerBg = headerBg;
    this.headerImage = headerImage;
    this.offerHint = offerHint;
    this.offerTitle = offerTitle;
    this.title = title;
  }

  @NonNull
  public static DialogSpecialOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if headerImage is
    // absent, the lookups for offerHint, offerTitle and title never run and the message names
    // headerImage.
    missingId: {
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        id = R.id.btnClose;
        break missingId;
      }

      TextView btnGet = ViewBindings.findChildViewById(rootView, R.id.btnGet);
      if (btnGet == null) {
        id = R.id.btnGet;
        break missingId;
      }

      View headerBg = ViewBindings.findChildViewById(rootView, R.id.headerBg);
      if (headerBg == null) {
        id = R.id.headerBg;
        break missingId;
      }

      ImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.headerImage);
      if (headerImage == null) {
        id = R.id.headerImage;
        break missingId;
      }

      TextView offerHint = ViewBindings.findChildViewById(rootView, R.id.offerHint);
      if (offerHint == null) {
        id = R.id.offerHint;
        break missingId;
      }

      TextView offerTitle = ViewBindings.findChildViewById(rootView, R.id.offerTitle);
      if (offerTitle == null) {
        id = R.id.offerTitle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the root element is not
      // a ConstraintLayout.
      return new DialogSpecialOfferBinding((ConstraintLayout) rootView, btnClose, btnGet, headerBg,
          headerImage, offerHint, offerTitle, title);
    }
    // The int id is turned into its resource name so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
