/*
 * Builds an Asn1TaggedObjectImpl from a stored tag number and the vector read from an
 * Asn1ContentSource. encodeTagged reads the source on each call and may throw IOException;
 * toAsn1Primitive rethrows that as an unchecked ASN1ParsingException, keeping the message and
 * cause.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class TaggedObjectSupplier implements DerEncodableSupplier, PrimitiveSupplier {
    public final int tagNumber;
    public final Asn1ContentSource source;

    public TaggedObjectSupplier(int tagNumber, Asn1ContentSource source) {
        this.tagNumber = tagNumber;
        this.source = source;
    }

    @Override
    public final Asn1Primitive encodeTagged() throws IOException {
        return new Asn1TaggedObjectImpl(this.tagNumber, this.source.readVector());
    }

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        try {
            return encodeTagged();
        } catch (IOException e) {
            throw new ASN1ParsingException(e.getMessage(), e);
        }
    }
}
