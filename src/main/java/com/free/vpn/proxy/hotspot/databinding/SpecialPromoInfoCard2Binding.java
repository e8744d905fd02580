/*
 * Binds the second promo card layout, which has one image child, bg_image, under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind, and
 * bind fails with an exception naming the id if that image is missing.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * A view binding class for the layout file {@code . R . layout . special_promo_info_card2}
 *
 * <p>This class can be used to directly interact with views in the layout XML file, providing
 * type-safety and preventing null pointer exceptions.</p>
 */
public final class SpecialPromoInfoCard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  private SpecialPromoInfoCard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage) {
    this.rootView = rootView;
    this.bgImage = bgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPromoInfoCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPromoInfoCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build the root's layout params. If attachToParent is true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.special_promo_info_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPromoInfoCard2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id here is R.id.bg_image, a different resource from the R.id.bgImage that
      // SpecialPromoInfoCardBinding looks up, so the two layouts cannot swap ids.
      id = R.id.bg_image;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SpecialPromoInfoCard2Binding((ConstraintLayout) rootView, bgImage);
    }
    // The single lookup is the only way to get here, so the message always names bg_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
