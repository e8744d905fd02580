/*
 * Declares a named byte source that can be read into a buffer, sized and copied from an offset.
 */
package com.free.vpn.proxy.hotspot;

public interface ByteBufferSource
{

    int read(byte[] buffer);

    String getName();

    int length();

    void copyTo(int srcOffset, byte[] dest);
}
