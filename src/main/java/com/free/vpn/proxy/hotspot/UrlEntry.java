/*
 * Immutable record that pairs a URL with an integer id and a millisecond time value.
 */
package com.free.vpn.proxy.hotspot;

import java.net.URL;

public final class UrlEntry {
    public final int id;
    public final URL url;
    public final long timeMillis;

    public UrlEntry(int id, URL url, long timeMillis) {
        this.id = id;
        this.url = url;
        this.timeMillis = timeMillis;
    }
}
