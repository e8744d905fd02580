/*
 * Three-way style whose Boolean value is true for FLOW, false for BLOCK and null for AUTO.
 */
package com.free.vpn.proxy.hotspot;

public enum FlowStyle {
    FLOW(Boolean.TRUE),
    BLOCK(Boolean.FALSE),
    AUTO(null);

    public final Boolean value;

    private FlowStyle(Boolean bool) {
        this.value = bool;
    }

    @Override
    public final String toString() {
        Boolean bool = this.value;
        return "Flow style: '" + bool + "'";
    }
}
