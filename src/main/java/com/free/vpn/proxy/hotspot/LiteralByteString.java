/*
 * ASN.1 primitive holding raw bytes. Equality and hashCode compare array contents, writeTo emits
 * the bytes under tag 24, and toLiteral wraps the same array in a ByteStringCopy.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public class LiteralByteString extends Asn1Primitive {
    /**
     * Stored as given without copying, so later changes to the caller's array show through here.
     */
    public final byte[] data;

    public LiteralByteString(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean isEqualTo(Asn1Primitive other) {
        if (!(other instanceof LiteralByteString)) {
            return false;
        }
        byte[] value = ((LiteralByteString) other).data;
        return ArrayUtil2.areEqual(this.data, value);
    }

    @Override
    public void writeTo(DecodeCallback outputStream) throws IOException {
        byte[] buffer = this.data;
        outputStream.writeEncoded(24, buffer);
    }

    @Override
    public final int hashCode() {
        return ArrayUtil2.computeHashCode(this.data);
    }

    @Override
    public int computeSize() {
        int size = this.data.length;
        // Size is LengthUtils.varintSize of the content length, plus one byte, plus the content;
        // 15 bytes give varintSize(15) + 1 + 15.
        return LengthUtils.varintSize(size) + 1 + size;
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    public final Asn1Primitive toLiteral() {
        byte[] value = this.data;
        return new ByteStringCopy(value);
    }

    // true if the byte at index is an ASCII digit
    public final boolean isDigitAt(int index) {
        byte[] data = this.data;
        // The length check runs first, so an index past the end returns false instead of throwing;
        // 48 to 57 are the codes of '0' to '9'.
        return data.length > index && data[index] >= 48 && data[index] <= 57;
    }

}
