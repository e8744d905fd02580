/*
 * Loads an image with Picasso into an ImageView when run. The image is resized to the view's
 * measured width and height, passed through an ImageTransformation built from size, and
 * center-cropped. The placeholder drawable is shown until loading finishes. Both branches build
 * the same request and differ only in the type the source is cast to.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public final class PicassoImageTask implements Runnable {
    public final int kind;
    public final Picasso picasso;
    public final Object source;
    public final Drawable placeholder;
    public final ImageView target;
    public final int size;

    public PicassoImageTask(Picasso picasso, Object object, Drawable drawable, ImageView imageView,
                            int size, int kind) {
        this.kind = kind;
        this.picasso = picasso;
        this.source = object;
        this.placeholder = drawable;
        this.target = imageView;
        this.size = size;
    }

    // kind 0 loads the source as a String, any other kind as a File
    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.size;
        ImageView imageView = this.target;
        Drawable drawable = this.placeholder;
        Picasso picasso = this.picasso;
        Object obj = this.source;
        if (i == 0) {
            picasso.load((String) obj)
                    .placeholder(drawable)
                    .resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                    .transform(new ImageTransformation(i2, 0, -1))
                    .centerCrop()
                    .into(imageView);
        } else {
            // A source that is not a File here, or not a String for kind 0, fails with
            // ClassCastException before any request is made.
            picasso.load((File) obj)
                    .placeholder(drawable)
                    .resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                    .transform(new ImageTransformation(i2, 0, -1))
                    .centerCrop()
                    .into(imageView);
        }
    }
}
