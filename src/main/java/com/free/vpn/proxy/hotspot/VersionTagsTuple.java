/*
 * Pairs a VersionInfo with a tag map, accepted as a HashMap and exposed as a Map, and prints both
 * in toString.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;
import java.util.Map;

public final class VersionTagsTuple {
    public final VersionInfo version;
    public final Map tags;

    public VersionTagsTuple(VersionInfo version, HashMap tags) {
        this.version = version;
        this.tags = tags;
    }

    @Override
    public final String toString() {
        return String.format("VersionTagsTuple<%s, %s>", this.version, this.tags);
    }
}
