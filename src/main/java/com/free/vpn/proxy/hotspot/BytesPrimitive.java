/*
 * Primitive value that wraps a byte array. It compares and hashes by content and encodes as the
 * fixed tag 23, then a length header, then the raw bytes. It prints through BytesFormatter.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class BytesPrimitive extends AsnPrimitive
{
    /**
     * Holds the caller's array reference, so later writes to that array change this value and its
     * hash.
     */
    public final byte[] bytes;

    public BytesPrimitive(final byte[] bytes)
    {
        this.bytes = bytes;
    }

    @Override
    public final boolean valueEquals(final AsnPrimitive other)
    {
        if (!(other instanceof BytesPrimitive))
        {
            return false;
        }
        return ArrayUtil2.areEqual(this.bytes, ((BytesPrimitive)other).bytes);
    }

    @Override
    public final void encodeTo(final AppContextSupplier onNext) throws IOException {
        onNext.write(23);
        final byte[] bytes = this.bytes;
        int length = bytes.length;
        onNext.writeLength(length);
        for (int n = 0; n != length; ++n)
        {
            onNext.write(bytes[n]);
        }
    }

    @Override
    public final int hashCode()
    {
        return ArrayUtil2.hashCodeOf(this.bytes);
    }

    @Override
    public final int encodedLength()
    {
        // Must stay in step with encodeTo: one tag byte, plus the length header as sized by
        // LengthUtils, plus the content bytes.
        final int length = this.bytes.length;
        return 1 + LengthUtils.varintSize(length) + length;
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final String toString()
    {
        return BytesFormatter.format(this.bytes);
    }
}
