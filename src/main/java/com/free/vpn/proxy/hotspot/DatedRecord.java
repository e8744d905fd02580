/*
 * Adds a tag string and a list of values to the date, text and server config that the superclass
 * constructor receives.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;
import java.util.List;

public final class DatedRecord extends HeaderItem3 {
    public final String tag;
    public final List values;

    public DatedRecord(Date date, String text, ServerConfig serverConfig, String tag, List values) {
        super(date, text, serverConfig);
        this.tag = tag;
        this.values = values;
    }
}
