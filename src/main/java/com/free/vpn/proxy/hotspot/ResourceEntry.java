package com.free.vpn.proxy.hotspot;

/**
 * An entry that ResourceLookup finds by id or by name.
 */
public interface ResourceEntry {
}
