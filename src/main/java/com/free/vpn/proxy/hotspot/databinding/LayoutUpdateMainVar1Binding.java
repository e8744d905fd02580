/*
 * Wraps one inflated dialog layout and hands out typed references to its title, description, two
 * images, scroll container, background view and two buttons. Callers either use inflate, which
 * builds the tree and delegates to bind, or call bind on a tree that already exists. bind looks
 * each view up once and stores it in a final field. If any of those views is absent, bind throws
 * instead of returning a partly filled object, so every field can be used without null checks.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

@SuppressWarnings("unused")
public final class LayoutUpdateMainVar1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView imgAlert;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout mainDialogCard;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  private LayoutUpdateMainVar1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull AppCompatButton btnOk, @NonNull TextView description,
      @NonNull ImageView headerImage, @NonNull ImageView imgAlert,
      @NonNull ConstraintLayout mainDialogCard, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView title, @NonNull View topBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.description = description;
    this.headerImage = headerImage;
    this.imgAlert = imgAlert;
    this.mainDialogCard = mainDialogCard;
    this.scrollContainer = scrollContainer;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateMainVar1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateMainVar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent, while attaching
    // is left to the step below; a null parent with attachToParent true reaches addView on null
    // and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_update_main_var1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateMainVar1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that could not be found;
    // for example, if imgAlert is absent, the four earlier lookups succeed, the error names
    // imgAlert, and later views are never searched.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself serves as mainDialogCard, so id is not changed here; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout mainDialogCard = (ConstraintLayout) rootView;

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

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new LayoutUpdateMainVar1Binding((ConstraintLayout) rootView, btnCancel, btnOk,
          description, headerImage, imgAlert, mainDialogCard, scrollContainer, title, topBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
