/*
 * Wraps a byte array as an ASN.1 primitive that is never constructed and hands its encoding to a
 * DecodeCallback. The encoded length, equality and hash code are all derived from the stored
 * bytes. toString writes the encoded form as hex behind a '#' prefix.
 */
package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

/**
 * ASN.1 primitive whose content is encoded under tag 28.
 */
public final class DerOctetString extends Asn1Primitive {

    public static final char[] HEX_DIGITS = {};
    public final byte[] bytes;

    public DerOctetString(final byte[] bytes) {
        this.bytes = ArrayUtil2.copyOf(bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength() {
        // The length is one tag octet, plus the DER length octets from varintSize, plus the
        // content. For example, 200 content bytes give 1 + 2 + 200 = 203.
        return LengthUtils.varintSize(this.bytes.length) + 1 + this.bytes.length; // 1 : tag
    }

    @Override
    public final void encode(final DecodeCallback decodeCallback) throws IOException {
        decodeCallback.writeEncoded(28, ArrayUtil2.copyOf(this.bytes));
    }

    /**
     * 输出的形式是： #01FE01DE09F1AE . . .
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append('#');
        final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        final DecodeCallback asn1Out = new DecodeCallback(bOut);

        try {
            asn1Out.writeObject(this);
        } catch (IOException e) {
            throw new ASN1ParsingException("internal error encoding UniversalString");
        }

        // The bytes rendered below are the output of writeObject, not the raw content bytes.
        final byte[] string = bOut.toByteArray();

        // Each byte becomes two characters, high nibble first. The mask after >>> 4 keeps sign
        // extension out of the index, so (byte) 0xFE gives indexes 15 and 14.
        for (int i = 0; i != string.length; i++) {
            buf.append(HEX_DIGITS[(string[i] >>> 4) & 0xf]);
            buf.append(HEX_DIGITS[string[i] & 0xf]);
        }

        return buf.toString();
    }

    @Override
    public final boolean asn1Equals(final Asn1Primitive o) {
        // Only another DerOctetString can be equal, and the comparison is by content, which
        // matches hashCode.
        if (!(o instanceof DerOctetString)) {
            return false;
        }
        final DerOctetString other = (DerOctetString) o;
        return ArrayUtil2.areEqual(this.bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        return ArrayUtil2.hashCode(this.bytes);
    }
}
