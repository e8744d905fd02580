/*
 * Describes a path shape as a start point, a closed flag and a list of curves.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public boolean closed;
    public PointF initialPoint;

    public ShapeData() {
        this.curves = new ArrayList();
    }

    public ShapeData(PointF initialPoint, boolean closed, List curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // The list is copied, so later changes to the caller's list do not reach this shape, while
        // initialPoint keeps the given object itself.
        this.curves = new ArrayList(curves);
    }

    public final void moveTo(float f, float f2) {
        // The point is created on first use and then updated in place, so a PointF passed to the
        // constructor is changed as well.
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(f, f2);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ShapeData{numCurves=").append(this.curves.size()).append("closed="), this.closed, '}');
    }
}
