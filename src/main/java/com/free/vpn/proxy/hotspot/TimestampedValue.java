/*
 * A base for values stamped with a Date and a label.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public abstract class TimestampedValue implements TimestampedSource {
    public final Date timestamp;
    public final String label;

    public TimestampedValue(Date timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }

    /**
     * Returns the stored Date object itself, so changes a caller makes to it show in this object.
     */
    @Override
    public final Date getTimestamp() {
        return timestamp;
    }
}
