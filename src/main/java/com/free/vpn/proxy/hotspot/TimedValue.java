/*
 * Pairs a payload with a long timestamp; both fields are final once the object is constructed.
 */
package com.free.vpn.proxy.hotspot;

public final class TimedValue {
    public final Payload payload;
    public final long timestamp;

    public TimedValue(long timestamp, Payload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
