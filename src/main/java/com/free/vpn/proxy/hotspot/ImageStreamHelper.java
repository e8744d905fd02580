package com.free.vpn.proxy.hotspot;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zendesk.belvedere.ImageStream;

public abstract class ImageStreamHelper {
    public static final Long DEFAULT_TIMEOUT_MS = 5000L;
    /**
     * Finds the ImageStream fragment of the activity, adding it if missing,
     * and hands it the keyboard helper view of the decor view, creating that view if needed.
     *
     * @param activity The current activity
     * @return the ImageStream fragment
     */
    public static ImageStream getImageStream(AppCompatActivity activity) {
        final ImageStream imageStream;
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Looking up by tag reuses an existing fragment, so repeated calls never add a second one.
        final Fragment fragment = fragmentManager.findFragmentByTag("belvedere_image_stream");
        if (fragment instanceof ImageStream) {
            imageStream = (ImageStream) fragment;
        } else {
            imageStream = new ImageStream();
            // commitNow adds the fragment synchronously, so the next call's lookup already finds
            // it.
            fragmentManager.beginTransaction().add(imageStream, "belvedere_image_stream").commitNow();
        }
        // Reading the static field loads the helper class before it is used.
        int defaultValue = KeyboardHelper.DEFAULT_VALUE;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int childCount = decorView.getChildCount();
        KeyboardHelper keyboardHelper = null;
        // Only direct children of the decor view are searched, and the first KeyboardHelper found
        // is used.
        for (int i = 0; i < childCount; i++) {
            if (decorView.getChildAt(i) instanceof KeyboardHelper) {
                keyboardHelper = (KeyboardHelper) decorView.getChildAt(i);
                break;
            }
        }
        if (keyboardHelper == null) {
            // Created and attached only when none exists, so each decor view gets at most one from
            // this method.
            keyboardHelper = new KeyboardHelper(activity);
            decorView.addView(keyboardHelper);
        }
        imageStream.setKeyboardHelper(keyboardHelper);
        return imageStream;
    }
}
