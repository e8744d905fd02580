package com.free.vpn.proxy.hotspot;

/**
 * A value that carries a protobuf number (an enum value, a field): what AbstractMessage hashes and
 * the oneof cases compare.
 */
public interface ServiceBase {
    int getNumber();
}
