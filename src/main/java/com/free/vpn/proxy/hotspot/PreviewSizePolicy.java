/*
 * Scores camera preview sizes against a container size and computes the rectangle that centers a
 * scaled preview over the container.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Rect;
import android.util.Log;

public final class PreviewSizePolicy extends Scorer {
    @Override
    public final float scoreSize(ImageSize cameraPreview, ImageSize container) {
        // Non-positive preview dimensions score 0 before any division by the preview width.
        if (cameraPreview.width <= 0 || cameraPreview.height <= 0) {
            return 0.0f;
        }
        ImageSize cameraPreview2 = cameraPreview.scale(container);
        float n = cameraPreview2.width * 1.0f;
        float scaleByMaxAspect = cameraPreview.width * 1.0f;
        float scaledWidthOverWidth = n / scaleByMaxAspect;
        // An upscaled preview is penalized: a width ratio of 2 becomes 0.5^1.1, about 0.47.
        if (scaledWidthOverWidth > 1.0f) {
            scaledWidthOverWidth = (float) Math.pow(1.0f / scaledWidthOverWidth, 1.1d);
        }
        float stretchFactor = (cameraPreview2.width * 1.0f) / container.width;
        float scaledWidthOverHeight = (cameraPreview2.height * 1.0f) / container.height;
        float targetAspectRatio = stretchFactor + scaledWidthOverHeight;
        // For a 640x480 preview scaled to a 1280x960 container, both fill ratios are 1, so the
        // score is 0.47 / 2², about 0.12.
        return ((1.0f / targetAspectRatio) / targetAspectRatio) * scaledWidthOverWidth;
    }

    @Override
    public final Rect computeFramingRect(ImageSize n, ImageSize cameraPreview) {
        ImageSize scaleByMaxAspect = n.scale(cameraPreview);
        Log.i("yv", "Preview: " + n + "; Scaled: " + scaleByMaxAspect + "; Want: " + cameraPreview);
        // Shifting by half the overflow on each axis centers the image: 1280x960 scaled into
        // 1280x720 gives dy 120 and Rect(0, -120, 1280, 840).
        int dx = (scaleByMaxAspect.width - cameraPreview.width) / 2;
        int dy = (scaleByMaxAspect.height - cameraPreview.height) / 2;
        return new Rect(-dx, -dy, scaleByMaxAspect.width - dx, scaleByMaxAspect.height - dy);
    }
}
