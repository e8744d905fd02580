package com.free.vpn.proxy.hotspot;

/**
 * The value a SerializableWrapper holds.
 */
public interface SerializedValue {
}
