/*
 * Static helpers for points, floats and Lottie key paths: adding two points, clamping a float, a
 * floor modulo on truncated values, and appending a resolved key path when an element's name
 * matches the root path at a given depth.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.animation.content.KeyPathElementContent;

import java.util.ArrayList;

public abstract class MiscUtils {

    /**
     * One shared PointF at the origin; PointF is mutable, so changing it would affect every user.
     */
    public static final PointF ZERO = new PointF();

    public static PointF add(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static float clamp(float x, float min, float max) {
        // When min is greater than max the result is always min.
        return Math.max(min, Math.min(max, x));
    }

    public static int floorMod(float x, float y) {
        // Both arguments are truncated toward zero first, so floorMod(5.9f, 2.5f) works on 5 and 2
        // and returns 1; a y that truncates to 0 throws ArithmeticException.
        int xi = (int) x;
        int yi = (int) y;
        int quotient = xi / yi;
        // Round the quotient toward negative infinity when the signs differ
        if ((xi ^ yi) < 0 && xi % yi != 0) {
            quotient--;
        }
        return xi - yi * quotient;
    }

    public static void addMatchingName(
            KeyPath rootKeyPath,
            int depth,
            ArrayList matchingKeyPaths,
            KeyPath absoluteKeyPath,
            KeyPathElementContent keyPathElement) {
        // Only a matching name is appended to the absolute path, and the path is resolved against
        // the element before it is added to the caller's list.
        if (rootKeyPath.matches(keyPathElement.getName(), depth)) {
            String keyName = keyPathElement.getName();
            KeyPath currentKeyPath = absoluteKeyPath.addKey(keyName);
            matchingKeyPaths.add(currentKeyPath.resolve(keyPathElement));
        }
    }
}
