/*
 * Wraps a single StateSource; loading the class also constructs one ScheduleCallback with the
 * arguments 6 and 0.
 */
package com.free.vpn.proxy.hotspot;

public final class StateHolder {
    public static final int DEFAULT_VALUE = 0;

    static {
        // the created instance is not kept
        new ScheduleCallback(6, 0);
    }

    public final StateSource source;

    public StateHolder(StateSource source) {
        this.source = source;
    }
}
