/*
 * Holds two byte arrays as a pair of final references; the constructor stores the arrays without
 * copying them.
 */
package com.free.vpn.proxy.hotspot;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] byteArray1, byte[] byteArray2) {
        this.first = byteArray1;
        this.second = byteArray2;
    }
}
