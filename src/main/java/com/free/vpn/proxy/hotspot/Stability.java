/*
 * Three stability states, declared in this order, with STABLE at ordinal 0.
 */
package com.free.vpn.proxy.hotspot;

public enum Stability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;

    private Stability() {
    }
}
