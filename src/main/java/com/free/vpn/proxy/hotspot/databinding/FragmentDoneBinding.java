/*
 * Binds the completion screen layout to a back action text, a guideline, an image and two title
 * texts. Callers get an instance either by inflating the layout or by passing an existing root to
 * bind. bind treats every one of the five children as required and throws on the first one it
 * cannot find, so the fields are never null once an instance exists.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goBack;

  /**
   * A ConstraintLayout Guideline is a positioning aid that is not drawn on screen. It is still
   * looked up as a required view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView imgHello;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  private FragmentDoneBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView goBack,
      @NonNull Guideline guide, @NonNull AppCompatImageView imgHello,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.guide = guide;
    this.imgHello = imgHello;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is go_back, guide, img_hello, title1, title2. id always holds the ID
    // currently being searched, so an early exit leaves it naming the absent view.
    missingId: {
      id = R.id.go_back;
      AppCompatTextView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.img_hello;
      AppCompatImageView imgHello = ViewBindings.findChildViewById(rootView, id);
      if (imgHello == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
      // top-level type.
      return new FragmentDoneBinding((ConstraintLayout) rootView, goBack, guide, imgHello, title1,
          title2);
    }
    // For example, if title2 were absent, the first four lookups would succeed and the message
    // would end in "id/title2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
