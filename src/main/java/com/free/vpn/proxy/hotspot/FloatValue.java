/*
 * Value node holding a single float, boxed once at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class FloatValue extends ValueNode {
    public final Float value;

    public FloatValue(float value) {
        super();
        this.value = Float.valueOf(value);
    }
}
