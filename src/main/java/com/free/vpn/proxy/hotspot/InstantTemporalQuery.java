/*
 * Temporal query that converts an accessor to an Instant; Instant.from throws DateTimeException
 * when the accessor can't supply one.
 */
package com.free.vpn.proxy.hotspot;

import java.time.Instant;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class InstantTemporalQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor temporal) {
        return Instant.from(temporal);
    }
}
