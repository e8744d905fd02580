package com.free.vpn.proxy.hotspot;

/**
 * A constant int value (EventCallbacks.EMPTY is 0, ConstantsHolder4.LIMIT is 21).
 */
public final class ConstantsValue {
    public final int value;

    public ConstantsValue(int value) {
        this.value = value;
    }
}
