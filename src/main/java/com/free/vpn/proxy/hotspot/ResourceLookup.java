package com.free.vpn.proxy.hotspot;

/**
 * Package-private lookup of resource entries, either by numeric id or by name.
 */
interface ResourceLookup {
    ResourceEntry getById(int i);

    ResourceEntry getByName(String str);
}
