/*
 * Wraps the item_server_location layout in an object that exposes its check icon, flag image and
 * two text views as final fields. The inflate overloads create the view tree and delegate to bind.
 * bind finds the four children in a fixed order and only then calls the private constructor, so a
 * returned instance never has a null field. The first child not found ends bind with a
 * NullPointerException carrying its resource name.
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

public final class ItemServerLocationBinding implements ViewBinding {

    /**
     * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a root of any
     * other type throws ClassCastException before construction.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView icCheck;

    @NonNull public final AppCompatImageView icCountryFlag;

    @NonNull public final AppCompatTextView subtitle;

    @NonNull public final AppCompatTextView title;

    @NonNull
    public static ItemServerLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerLocationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false keeps the layout root as the returned
        // view while still applying parent's layout parameters; attaching, if requested, happens
        // in the next step.
        View root = inflater.inflate(R.layout.item_server_location, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemServerLocationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icCheck,
            @NonNull AppCompatImageView icCountryFlag,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icCheck = icCheck;
        this.icCountryFlag = icCountryFlag;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemServerLocationBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on the first null, the code after the labelled block can
        // report which id was missing.
        int id;
        missingId:
        {
            id = R.id.ic_check;
            AppCompatImageView icCheck = ViewBindings.findChildViewById(rootView, id);
            if (icCheck != null) {
                id = R.id.ic_country_flag;
                AppCompatImageView icCountryFlag = ViewBindings.findChildViewById(rootView, id);
                if (icCountryFlag != null) {
                    id = R.id.subtitle;
                    AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.title;
                        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ItemServerLocationBinding(
                                    (ConstraintLayout) rootView,
                                    icCheck,
                                    icCountryFlag,
                                    subtitle,
                                    title);
                        }
                    }
                }
            }
        }
        // Example: with ic_check present and ic_country_flag absent, the second if fails, control
        // leaves the block, and the message names ic_country_flag; subtitle and title are not
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
