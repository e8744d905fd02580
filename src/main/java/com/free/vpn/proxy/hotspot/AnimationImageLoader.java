/*
 * Normalises an image assets folder path and picks a Context for loading images. The Context comes
 * from the Drawable.Callback only when that callback is a View; otherwise context stays null and
 * an empty map replaces the given imageAssets.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class AnimationImageLoader {

    public static final Object LOCK = new Object();

    public final Context context;
    public final String imageAssetsFolder;
    public final Map imageAssets;

    public AnimationImageLoader(Drawable.Callback callback, String imageAssetsFolder, ImageDelegate delegate, Map imageAssets) {
        // A non-empty folder gets a trailing slash only if it lacks one: "images" becomes
        // "images/", while "images/" is kept. Null or "" is stored unchanged.
        this.imageAssetsFolder = !TextUtils.isEmpty(imageAssetsFolder) && imageAssetsFolder.charAt(imageAssetsFolder.length() - 1) != '/'
            ? imageAssetsFolder + '/'
            : imageAssetsFolder;

        // Any non-View callback, including null, logs a warning and skips the View lookup, leaving
        // context null.
        if (!(callback instanceof View)) {
            AnimationLogger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
    }

}
