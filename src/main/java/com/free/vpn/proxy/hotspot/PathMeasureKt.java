/*
 * Calls PathMeasure.getSegment with a default for startWithMoveTo chosen by a bit mask.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;

public abstract class PathMeasureKt {
    public static boolean getSegmentOrDefault(PathMeasure measure, float startDistance, float stopDistance, Path dst, boolean startWithMoveTo, int mask, Object object) {
        // Any non-null final argument is rejected with UnsupportedOperationException.
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSegment");
        }
        // When mask has bit value 8 set, the passed startWithMoveTo is ignored and true is used.
        return measure.getSegment(startDistance, stopDistance, dst, (mask & 8) != 0 ? true : startWithMoveTo);
    }
}
