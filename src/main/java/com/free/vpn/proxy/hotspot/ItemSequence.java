/*
 * Set-type ASN.1 element whose kind, 0 or any other value, picks the writer and the per-element
 * encoding it uses. computeSize sums the encoded lengths of the elements once and caches the
 * total. j adds the header to that total, and h writes the header and then each element through
 * the chosen writer.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.Enumeration;

public final class ItemSequence extends Asn1Set {
    public final int kind;
    /**
     * -1 means not yet computed; once set, the total is reused, so it reflects the elements
     * present at the first computeSize call.
     */
    public int cachedSize = -1;

    public ItemSequence(int i) {
        this.kind = i;
    }

    @Override
    public final void h(AppContextSupplier appContextSupplier) throws IOException {
        int i = this.kind;
        switch (i) {
            case 0:
                SequenceWriter s = appContextSupplier.r();
                int computeSize = computeSize();
                // The identifier byte and the content length have to come before the elements, so
                // computeSize runs before anything is written.
                appContextSupplier.F(49);
                appContextSupplier.I(computeSize);
                Enumeration p = p();
                while (p.hasMoreElements()) {
                    s.J((MetadataProvider) p.nextElement());
                }
                return;
            default:
                SequenceWriter s2 = appContextSupplier.s();
                int computeSize2 = computeSize();
                appContextSupplier.F(49);
                appContextSupplier.I(computeSize2);
                Enumeration p2 = p();
                while (p2.hasMoreElements()) {
                    s2.J((MetadataProvider) p2.nextElement());
                }
                return;
        }
    }

    @Override
    public final int j() throws IOException {
        int j;
        switch (this.kind) {
            case 0:
                j = computeSize();
                // The total is one identifier byte, plus the bytes of the length field, plus the
                // contents; for 10 content bytes the result is varintSize(10) + 11.
                return LengthUtils.varintSize(j) + 1 + j;
            default:
                j = computeSize();
                return LengthUtils.varintSize(j) + 1 + j;
        }
    }

    public final int computeSize() throws IOException {
        switch (this.kind) {
            case 0:
                if (this.cachedSize < 0) {
                    Enumeration p = p();
                    int i = 0;
                    while (p.hasMoreElements()) {
                        // Kind 0 measures each element through m() and the other kind through o();
                        // h likewise uses r() for kind 0 and s() otherwise.
                        i += ((MetadataProvider) p.nextElement()).getKey().m().j();
                    }
                    this.cachedSize = i;
                }
                return this.cachedSize;
            default:
                if (this.cachedSize < 0) {
                    Enumeration p2 = p();
                    int i2 = 0;
                    while (p2.hasMoreElements()) {
                        i2 += ((MetadataProvider) p2.nextElement()).getKey().o().j();
                    }
                    this.cachedSize = i2;
                }
                return this.cachedSize;
        }
    }

    public ItemSequence(Asn1Primitive asn1Primitive) {
        super(asn1Primitive);
        this.kind = 1;
    }

    public ItemSequence(Asn1EncodableVector asn1EncodableVector) {
        super(asn1EncodableVector);
        this.kind = 1;
    }

    /**
     * The int argument is not stored: this constructor always gives kind 0, while the other
     * collection constructors give kind 1.
     */
    public ItemSequence(Asn1EncodableVector asn1EncodableVector, int i) {
        super(asn1EncodableVector);
        this.kind = 0;
    }

    public ItemSequence(MetadataProvider[] metadataProviderArr) {
        super(metadataProviderArr);
        this.kind = 1;
    }
}
