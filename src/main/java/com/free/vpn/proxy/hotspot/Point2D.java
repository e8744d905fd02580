/*
 * Immutable point of two floats with Euclidean distance, exact equality and a string form such as
 * (1.5,2.0).
 */
package com.free.vpn.proxy.hotspot;

public class Point2D {

    public final float x;

    public final float y;

    public Point2D(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public static float distance(Point2D point, Point2D point2) {
        // The float differences are widened to double before squaring, and the root is rounded
        // back to float; e.g. (0,0) to (3,4) gives 5.0.
        double dx = point.x - point2.x;
        double dy = point.y - point2.y;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Point2D) {
            Point2D point2D = (Point2D) obj;
            // Coordinates must match exactly, with no tolerance for rounding.
            if (this.x == point2D.x && this.y == point2D.y) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the bit patterns of both coordinates with the multiplier 31, x first.
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        // Builds "(", x and a comma, then passes y and ')' to RetryHelper.appendFloatChar to
        // finish the text.
        return RetryHelper.appendFloatChar(new StringBuilder("(").append(this.x).append(','), this.y, ')');
    }
}
