/*
 * Holds the views of the item_user_video layout: a play icon, a type icon, an image, an overlay
 * view, a status icon, a time label, and the root. bind is reached directly or through either
 * inflate overload. It searches six child ids, starting with ic_play, and constructs the holder
 * only when every one is found. A missing id ends bind with a NullPointerException carrying the
 * resource name of the first child not found.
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

public final class ItemUserVideoBinding implements ViewBinding {

    /**
     * The view bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView icPlay;

    @NonNull public final AppCompatImageView icType;

    @NonNull public final AppCompatImageView image;

    /**
     * Plain View rather than an image or text type, so any view class under overlay_bg satisfies
     * bind.
     */
    @NonNull public final View overlayBg;

    @NonNull public final AppCompatImageView statusIcon;

    @NonNull public final AppCompatTextView time;

    @NonNull
    public static ItemUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so no container's layout parameters are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserVideoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call, so root is the layout root rather than the
        // parent; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_user_video, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemUserVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icPlay,
            @NonNull AppCompatImageView icType,
            @NonNull AppCompatImageView image,
            @NonNull View overlayBg,
            @NonNull AppCompatImageView statusIcon,
            @NonNull AppCompatTextView time) {
        this.rootView = rootView;
        this.icPlay = icPlay;
        this.icType = icType;
        this.image = image;
        this.overlayBg = overlayBg;
        this.statusIcon = statusIcon;
        this.time = time;
    }

    @NonNull
    public static ItemUserVideoBinding bind(@NonNull View rootView) {
        // Reassigned before each of the six lookups; whichever id is current when a lookup returns
        // null is what the exception reports.
        int id;
        missingId:
        {
            id = R.id.ic_play;
            // Checked first, so a layout lacking ic_play fails here before any of the other five
            // children is searched.
            AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
            if (icPlay != null) {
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
                                    // Reached only after all six lookups return non-null views, so
                                    // no field of the result is null; the root cast here throws
                                    // ClassCastException for a non-ConstraintLayout root.
                                    return new ItemUserVideoBinding(
                                            (ConstraintLayout) rootView,
                                            icPlay,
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
        }
        // Example: if ic_play, ic_type, image and overlay_bg are found but status_icon is missing,
        // id is R.id.status_icon, the message ends with that resource name, and time is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
