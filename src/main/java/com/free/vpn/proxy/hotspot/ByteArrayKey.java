/*
 * Wraps a byte array as a key with content-based equality, hashing and a total ordering, so arrays
 * with equal contents act as one key in hash or sorted collections.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    public ByteArrayKey(byte[] source) {
        // Copies the input so later changes to the caller's array do not reach this key; a null
        // source throws.
        this.bytes = Arrays.copyOf(source, source.length);
    }

    @Override
    public final int compareTo(Object obj) {
        ByteArrayKey other = (ByteArrayKey) obj;
        byte[] bytes = this.bytes;
        int length = bytes.length;
        byte[] otherBytes = other.bytes;
        // Shorter arrays sort first whatever their content; equal lengths compare signed bytes, so
        // {-1} sorts before {1} (-1 - 1 = -2).
        if (length != otherBytes.length) {
            return bytes.length - otherBytes.length;
        }
        for (int i = 0; i < bytes.length; i++) {
            byte left = bytes[i];
            byte right = other.bytes[i];
            if (left != right) {
                return left - right;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayKey) obj).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return ViewUtils.bytesToString(this.bytes);
    }
}
