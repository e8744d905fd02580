/*
 * Event that adds an EventDetail to the timestamp, level and server config passed to HeaderItem3.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public class TimestampedEvent extends HeaderItem3 {
    public final EventDetail detail;

    public TimestampedEvent(Date timestamp, String level, ServerConfig serverConfig, EventDetail detail) {
        super(timestamp, level, serverConfig);
        this.detail = detail;
    }
}
