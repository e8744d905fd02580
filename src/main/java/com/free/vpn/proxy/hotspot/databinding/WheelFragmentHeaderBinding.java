/*
 * Binds the views of the wheel_fragment_header layout to typed final fields: a background image, a
 * coins count text, a recharge button and a status image. The fields differ from the second header
 * variant by a status image in place of the description text. inflate inflates the layout,
 * attaches it only on request and then defers to bind. bind finds each child by ID in a fixed
 * order and throws, naming the first missing one, unless all four exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class WheelFragmentHeaderBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView bgImage;
    @NonNull
    public final AppCompatTextView coinsCount;
    @NonNull
    public final AppCompatTextView rechargeButton;
    /**
     * Private, reached through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView statusImage;

    private WheelFragmentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView coinsCount, @NonNull AppCompatTextView rechargeButton, @NonNull AppCompatImageView statusImage) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.coinsCount = coinsCount;
        this.rechargeButton = rechargeButton;
        this.statusImage = statusImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WheelFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching turned off so parent only shapes layout params; the addView
        // below attaches it, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.wheel_fragment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelFragmentHeaderBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so the exception reports the first missing view. For
        // example, if recharge_button is found but status_image is not, i is R.id.status_image.
        int i = R.id.bg_image;
        AppCompatImageView bgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bg_image);
        if (bgImage != null) {
            i = R.id.coins_count;
            AppCompatTextView coinsCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.coins_count);
            if (coinsCount != null) {
                i = R.id.recharge_button;
                AppCompatTextView rechargeButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.recharge_button);
                if (rechargeButton != null) {
                    i = R.id.status_image;
                    AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.status_image);
                    if (statusImage != null) {
                        // The cast throws ClassCastException when the root view is not a
                        // ConstraintLayout.
                        return new WheelFragmentHeaderBinding((ConstraintLayout) rootView, bgImage, coinsCount, rechargeButton, statusImage);
                    }
                }
            }
        }
        // Thrown when any lookup returns null, with i turned into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
