/*
 * Binds the GPT onboarding page layout, with a guideline, an image and title and subtitle texts.
 * inflate creates the tree from R.layout.item_gpt_boarding and passes it to bind. bind looks up
 * four child ids and also stores the root a second time in the public rootView field, because the
 * private root field is named rootLayout.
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

public final class ItemGptBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline horizontalGuide;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Not a child view: bind sets it to the root itself, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemGptBoardingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Guideline horizontalGuide, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.horizontalGuide = horizontalGuide;
    this.image = image;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGptBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGptBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the row itself comes back for bind.
    View root = inflater.inflate(R.layout.item_gpt_boarding, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGptBoardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontalGuide;
      Guideline horizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuide == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs before subtitle and title are checked, so a root that is not a
      // ConstraintLayout throws ClassCastException even when those ids are missing.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root again for the private field; both root parameters end up holding the same
      // object.
      return new ItemGptBoardingBinding((ConstraintLayout) rootView, horizontalGuide, image,
          rootViewLayout, subtitle, title);
    }
    // Reports whichever of the four looked-up ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
