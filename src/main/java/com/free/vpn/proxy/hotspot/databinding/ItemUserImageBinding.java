/*
 * Wraps the item_user_image layout, exposing a type icon, an image, an overlay view, a status icon
 * and a time label. The inflate overloads create the tree and pass it to bind. bind looks up the
 * five children in order and builds the holder only when each one is found. A missing child
 * produces a NullPointerException that names the first absent id.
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

public final class ItemUserImageBinding implements ViewBinding {

    /**
     * Root kept for getRoot; bind casts the incoming view to ConstraintLayout only at construction
     * time.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView icType;

    @NonNull public final AppCompatImageView image;

    /**
     * Plain View, so any view class under overlay_bg is accepted.
     */
    @NonNull public final View overlayBg;

    @NonNull public final AppCompatImageView statusIcon;

    @NonNull public final AppCompatTextView time;

    @NonNull
    public static ItemUserImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is always the layout's own root view, which
        // bind expects.
        View root = inflater.inflate(R.layout.item_user_image, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemUserImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icType,
            @NonNull AppCompatImageView image,
            @NonNull View overlayBg,
            @NonNull AppCompatImageView statusIcon,
            @NonNull AppCompatTextView time) {
        this.rootView = rootView;
        this.icType = icType;
        this.image = image;
        this.overlayBg = overlayBg;
        this.statusIcon = statusIcon;
        this.time = time;
    }

    @NonNull
    public static ItemUserImageBinding bind(@NonNull View rootView) {
        // Remembers the id being searched, so a failed lookup can be reported by name.
        int id;
        missingId:
        {
            id = R.id.ic_type;
            AppCompatImageView icType = ViewBindings.findChildViewById(rootView, id);
            if (icType != null) {
                id = R.id.image;
                AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.overlay_bg;
                    View overlayBg = ViewBindings.findChildViewById(rootView, id);
                    if (overlayBg != null) {
                        id = R.id.status_icon;
                        AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                        if (statusIcon != null) {
                            id = R.id.time;
                            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
                            if (time != null) {
                                // The root is cast only here, after all five lookups; a root that
                                // is not a ConstraintLayout throws ClassCastException at this
                                // point.
                                return new ItemUserImageBinding(
                                        (ConstraintLayout) rootView,
                                        icType,
                                        image,
                                        overlayBg,
                                        statusIcon,
                                        time);
                            }
                        }
                    }
                }
            }
        }
        // Example: with ic_type and image found but overlay_bg missing, id is R.id.overlay_bg, the
        // message names it, and status_icon and time are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
