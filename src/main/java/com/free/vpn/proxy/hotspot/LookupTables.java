/*
 * Bundles three lookup maps, one enum-keyed and two hash maps, kept as the same instances passed
 * in.
 */
package com.free.vpn.proxy.hotspot;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class LookupTables {

    public final Map enumMap;
    public final Map nameMap;
    public final Map idMap;

    public LookupTables(EnumMap enumMap, HashMap nameMap, HashMap idMap) {
        this.enumMap = enumMap;
        this.nameMap = nameMap;
        this.idMap = idMap;
    }
}
