/*
 * A group element node that keeps the Matrix it is given and reports its type name as "group".
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Matrix;

public class GroupNode extends ElementNode implements Transformable {
    public Matrix matrix;

    @Override
    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
    @Override
    public String getTypeName() {
        return "group";
    }
}
