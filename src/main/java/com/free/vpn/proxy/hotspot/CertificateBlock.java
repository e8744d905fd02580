/*
 * Holds an ASN.1 structure made of a serial number, a count and an extensions block. It is built
 * either from values or by reading the first three elements of a sequence, and it encodes back as
 * a tagged object.
 */
package com.free.vpn.proxy.hotspot;

public final class CertificateBlock extends Asn1Object {
    public final Asn1Integer serialNumber;
    public final int count;
    public final ExtensionsBlock extensions;

    public CertificateBlock(int count, ExtensionsBlock extensions) {
        // Blocks built from values always start with serial number 0.
        this.serialNumber = new Asn1Integer(0L);
        this.count = count;
        this.extensions = extensions;
    }

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector(27, 0);
        v.add(serialNumber);
        v.add(new Asn1Integer(count));
        v.add(extensions);
        return new Asn1TaggedObject(0, v);
    }

    /**
     * Reads positions 0, 1 and 2 in the same order that toAsn1Primitive adds the serial number,
     * the count and the extensions.
     */
    public CertificateBlock(Asn1Sequence sequence) {
        serialNumber = Asn1Integer.getInstance(sequence.getObjectAt(0));
        count = Asn1Integer.getInstance(sequence.getObjectAt(1)).getValue().intValue();
        extensions = ExtensionsBlock.getInstance(sequence.getObjectAt(2));
    }
}
