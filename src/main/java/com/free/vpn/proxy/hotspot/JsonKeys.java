/*
 * Holds the five short JSON key names as one prebuilt options set.
 */
package com.free.vpn.proxy.hotspot;

public abstract class JsonKeys {
    public static final JsonOptions keys = JsonOptions.of(
            "nm", "c", "o", "tr", "hd"
    );
}
