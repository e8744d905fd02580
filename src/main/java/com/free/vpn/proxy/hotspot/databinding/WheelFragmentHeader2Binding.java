/*
 * Binds the views of the wheel_fragment_header_2 layout to typed final fields: a background image,
 * a coins count text, a description text and a recharge button. The ConstraintLayout root is held
 * privately. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * call bind. bind resolves the four children by ID in a fixed order and builds the binding only
 * when every one is present. Otherwise it throws, naming the first missing ID.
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

public final class WheelFragmentHeader2Binding implements ViewBinding {
    @NonNull
    public final AppCompatImageView bgImage;
    @NonNull
    public final AppCompatTextView coinsCount;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView rechargeButton;
    /**
     * Kept private; getRoot returns it with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private WheelFragmentHeader2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView coinsCount, @NonNull AppCompatTextView description, @NonNull AppCompatTextView rechargeButton) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.coinsCount = coinsCount;
        this.description = description;
        this.rechargeButton = rechargeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WheelFragmentHeader2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is created without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelFragmentHeader2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root keeps the parent's layout params; the
        // addView below attaches it only on request. A null parent with attachToParent true would
        // fail at addView.
        View root = inflater.inflate(R.layout.wheel_fragment_header_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelFragmentHeader2Binding bind(@NonNull View rootView) {
        // i follows the ID under lookup so the thrown message names the first absent view. For
        // example, with bg_image and coins_count present but description absent, i is
        // R.id.description.
        int i = R.id.bg_image;
        AppCompatImageView bgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bg_image);
        if (bgImage != null) {
            i = R.id.coins_count;
            AppCompatTextView coinsCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.coins_count);
            if (coinsCount != null) {
                i = R.id.description;
                AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.description);
                if (description != null) {
                    i = R.id.recharge_button;
                    AppCompatTextView rechargeButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.recharge_button);
                    if (rechargeButton != null) {
                        // The root cast throws ClassCastException if the passed view is not a
                        // ConstraintLayout.
                        return new WheelFragmentHeader2Binding((ConstraintLayout) rootView, bgImage, coinsCount, description, rechargeButton);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; the resource name of i makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
