/*
 * Encodes an ASN.1 SEQUENCE in indefinite-length form: the tag, the length marker, each element's
 * encoding, then two end-of-contents bytes.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.Enumeration;

public final class IndefiniteSequence extends Asn1Sequence {
    @Override
    public final void encode(DecodeCallback decodeCallback) throws IOException {
        // SEQUENCE tag followed by the indefinite-length marker
        decodeCallback.write(48);
        decodeCallback.write(128);
        // Elements carry no overall length prefix here; the trailing zero bytes mark where the
        // contents stop.
        Enumeration objects = getObjects();
        while (objects.hasMoreElements()) {
            decodeCallback.writeObject((DerEncodable) objects.nextElement());
        }
        // end-of-contents octets
        decodeCallback.write(0);
        decodeCallback.write(0);
    }

    @Override
    public final int encodedLength() throws IOException {
        Enumeration objects = getObjects();
        int i2 = 0;
        while (objects.hasMoreElements()) {
            i2 += ((DerEncodable) objects.nextElement()).toPrimitive().encodedLength();
        }
        // Length is the elements' summed encodings plus two header bytes and two trailing bytes;
        // for example, elements of 3 and 5 bytes give 12.
        return i2 + 2 + 2;
    }
}
