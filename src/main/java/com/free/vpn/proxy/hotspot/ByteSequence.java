/*
 * Declares indexed read access to a sequence of bytes plus its size.
 */
package com.free.vpn.proxy.hotspot;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
