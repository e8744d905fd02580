/*
 * Enum of directions whose toString returns the label given to each constant.
 */
package com.free.vpn.proxy.hotspot;

public enum Direction2 {
    IN("in"),
    OUT("out"),
    INV("");
    
    public final String label;

    Direction2(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
