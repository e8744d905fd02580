/*
 * Holds a key as seeds, per-layer vinegar sizes and per-layer coefficient arrays, and converts it
 * to and from a nested ASN.1 structure. The sequence constructor reads seven positional elements,
 * turning octet strings into byte arrays and then into short arrays for each layer. The array
 * constructor builds the same state from shorts and ints, with version 1. toAsn1Primitive writes
 * the fields back in the same order, with each group inside tag 0.
 */
package com.free.vpn.proxy.hotspot;

public final class RainbowPrivateKey extends Asn1Object {
    public final RainbowLayerKey[] layers;
    public final byte[] privateSeed;
    public final byte[] publicSeed;
    public final byte[][] pseudoSeeds;
    public final byte[][] vinegarSeeds;
    /**
     * Consecutive entries bound each layer: layer i uses entries i and i+1.
     */
    public final byte[] vinegarSizes;
    /**
     * The sequence constructor sets exactly one of versionNumber and versionTagged, depending on
     * the type of element 0; the array constructor sets versionNumber.
     */
    public Asn1Integer versionNumber;
    public Asn1Enumerated versionTagged;

    /**
     * Expects element 0 to be the version, 1 a sequence of vinegar seeds, 2 a sequence whose first
     * item is the public seed, and 3 the pseudo seeds. Elements 4 and 5 are sequences whose first
     * item holds the private seed and the vinegar sizes, and element 6 is the layer list. A wrong
     * element type fails with ClassCastException.
     */
    public RainbowPrivateKey(Asn1Sequence aSN1Sequence) {
        if (aSN1Sequence.getObjectAt(0) instanceof Asn1Integer) {
            this.versionNumber = Asn1Integer.getInstance(aSN1Sequence.getObjectAt(0));
        } else {
            this.versionTagged = Asn1Enumerated.getInstance(aSN1Sequence.getObjectAt(0));
        }
        Asn1Sequence aSN1Sequence2 = (Asn1Sequence) aSN1Sequence.getObjectAt(1);
        this.vinegarSeeds = new byte[aSN1Sequence2.size()][];
        for (int i = 0; i < aSN1Sequence2.size(); i++) {
            this.vinegarSeeds[i] = ((Asn1OctetString) aSN1Sequence2.getObjectAt(i)).getOctets();
        }
        this.publicSeed = ((Asn1OctetString) ((Asn1Sequence) aSN1Sequence.getObjectAt(2)).getObjectAt(0)).getOctets();
        Asn1Sequence aSN1Sequence3 = (Asn1Sequence) aSN1Sequence.getObjectAt(3);
        this.pseudoSeeds = new byte[aSN1Sequence3.size()][];
        for (int i2 = 0; i2 < aSN1Sequence3.size(); i2++) {
            this.pseudoSeeds[i2] = ((Asn1OctetString) aSN1Sequence3.getObjectAt(i2)).getOctets();
        }
        this.privateSeed = ((Asn1OctetString) ((Asn1Sequence) aSN1Sequence.getObjectAt(4)).getObjectAt(0)).getOctets();
        this.vinegarSizes = ((Asn1OctetString) ((Asn1Sequence) aSN1Sequence.getObjectAt(5)).getObjectAt(0)).getOctets();
        Asn1Sequence aSN1Sequence4 = (Asn1Sequence) aSN1Sequence.getObjectAt(6);
        // Each layer entry is a four-item sequence: two sequences of sequences of octet strings
        // (three-dimensional), one sequence of octet strings, and one octet string. All of them
        // are gathered per layer before conversion.
        byte[][][][] bArr = new byte[aSN1Sequence4.size()][][][];
        byte[][][][] bArr2 = new byte[aSN1Sequence4.size()][][][];
        byte[][][] bArr3 = new byte[aSN1Sequence4.size()][][];
        byte[][] bArr4 = new byte[aSN1Sequence4.size()][];
        for (int i3 = 0; i3 < aSN1Sequence4.size(); i3++) {
            Asn1Sequence aSN1Sequence5 = (Asn1Sequence) aSN1Sequence4.getObjectAt(i3);
            Asn1Sequence aSN1Sequence6 = (Asn1Sequence) aSN1Sequence5.getObjectAt(0);
            bArr[i3] = new byte[aSN1Sequence6.size()][][];
            for (int i4 = 0; i4 < aSN1Sequence6.size(); i4++) {
                Asn1Sequence aSN1Sequence7 = (Asn1Sequence) aSN1Sequence6.getObjectAt(i4);
                bArr[i3][i4] = new byte[aSN1Sequence7.size()][];
                for (int i5 = 0; i5 < aSN1Sequence7.size(); i5++) {
                    bArr[i3][i4][i5] = ((Asn1OctetString) aSN1Sequence7.getObjectAt(i5)).getOctets();
                }
            }
            Asn1Sequence aSN1Sequence8 = (Asn1Sequence) aSN1Sequence5.getObjectAt(1);
            bArr2[i3] = new byte[aSN1Sequence8.size()][][];
            for (int i6 = 0; i6 < aSN1Sequence8.size(); i6++) {
                Asn1Sequence aSN1Sequence9 = (Asn1Sequence) aSN1Sequence8.getObjectAt(i6);
                bArr2[i3][i6] = new byte[aSN1Sequence9.size()][];
                for (int i7 = 0; i7 < aSN1Sequence9.size(); i7++) {
                    bArr2[i3][i6][i7] = ((Asn1OctetString) aSN1Sequence9.getObjectAt(i7)).getOctets();
                }
            }
            Asn1Sequence aSN1Sequence10 = (Asn1Sequence) aSN1Sequence5.getObjectAt(2);
            bArr3[i3] = new byte[aSN1Sequence10.size()][];
            for (int i8 = 0; i8 < aSN1Sequence10.size(); i8++) {
                bArr3[i3][i8] = ((Asn1OctetString) aSN1Sequence10.getObjectAt(i8)).getOctets();
            }
            bArr4[i3] = ((Asn1OctetString) aSN1Sequence5.getObjectAt(3)).getOctets();
        }
        // The layer count comes from vinegarSizes, not from element 6. With sizes {a,b,c}, two
        // layers are built from entries 0 and 1; extra entries go unused, too few throw
        // ArrayIndexOutOfBoundsException, and empty sizes throw NegativeArraySizeException.
        this.layers = new RainbowLayerKey[this.vinegarSizes.length - 1];
        for (int i9 = 0; i9 < this.layers.length; i9++) {
            byte[] bArr5 = this.vinegarSizes;
            // ShortByteArrays turns each byte array back into shorts, and the two bounding vinegar
            // sizes are passed as signed bytes.
            this.layers[i9] = new RainbowLayerKey(bArr5[i9], bArr5[i9 + 1], ShortByteArrays.bytesToShorts3d(bArr[i9]), ShortByteArrays.bytesToShorts3d(bArr2[i9]), ShortByteArrays.bytesToShorts2d(bArr3[i9]), ShortByteArrays.bytesToShorts(bArr4[i9]));
        }
    }

    /**
     * Writes versionNumber if it is set, otherwise versionTagged, then each group in the order the
     * constructor reads them. Every sequence level is wrapped in an Asn1TaggedObject with tag 0,
     * and the whole key is wrapped in one more.
     */
    @Override
    public final Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector(27, 0);
        Asn1Primitive asn1Integer = this.versionNumber;
        if (asn1Integer == null) {
            asn1Integer = this.versionTagged;
        }
        asn1EncodableVector.add(asn1Integer);
        Asn1EncodableVector asn1EncodableVector2 = new Asn1EncodableVector(27, 0);
        int i = 0;
        while (true) {
            byte[][] bArr = this.vinegarSeeds;
            if (i >= bArr.length) {
                break;
            }
            asn1EncodableVector2.add(new DerOctetString(bArr[i]));
            i++;
        }
        asn1EncodableVector.add(new Asn1TaggedObject(0, asn1EncodableVector2));
        Asn1EncodableVector asn1EncodableVector3 = new Asn1EncodableVector(27, 0);
        asn1EncodableVector3.add(new DerOctetString(this.publicSeed));
        asn1EncodableVector.add(new Asn1TaggedObject(0, asn1EncodableVector3));
        Asn1EncodableVector asn1EncodableVector4 = new Asn1EncodableVector(27, 0);
        int i2 = 0;
        while (true) {
            byte[][] bArr2 = this.pseudoSeeds;
            if (i2 >= bArr2.length) {
                break;
            }
            asn1EncodableVector4.add(new DerOctetString(bArr2[i2]));
            i2++;
        }
        asn1EncodableVector.add(new Asn1TaggedObject(0, asn1EncodableVector4));
        Asn1EncodableVector asn1EncodableVector5 = new Asn1EncodableVector(27, 0);
        asn1EncodableVector5.add(new DerOctetString(this.privateSeed));
        asn1EncodableVector.add(new Asn1TaggedObject(0, asn1EncodableVector5));
        Asn1EncodableVector asn1EncodableVector6 = new Asn1EncodableVector(27, 0);
        asn1EncodableVector6.add(new DerOctetString(this.vinegarSizes));
        asn1EncodableVector.add(new Asn1TaggedObject(0, asn1EncodableVector6));
        // Each layer becomes a tagged group of four: quadratic and mixed coefficients as nested
        // tagged groups, linear coefficients as a tagged list, and constants as a single octet
        // string. This mirrors the layout used when reading element 6.
        Asn1EncodableVector asn1EncodableVector7 = new Asn1EncodableVector(27, 0);
        int i3 = 0;
        while (true) {
            RainbowLayerKey[] rainbowLayerKeyArr = this.layers;
            // The loop ends by returning once every layer is written, after appending the layer
            // list as the last element.
            if (i3 >= rainbowLayerKeyArr.length) {
                asn1EncodableVector.add(new Asn1TaggedObject(0, asn1EncodableVector7));
                return new Asn1TaggedObject(0, asn1EncodableVector);
            }
            Asn1EncodableVector asn1EncodableVector8 = new Asn1EncodableVector(27, 0);
            byte[][][] B = ShortByteArrays.shortsToBytes3d(rainbowLayerKeyArr[i3].quadraticCoeffs);
            Asn1EncodableVector asn1EncodableVector9 = new Asn1EncodableVector(27, 0);
            for (int i4 = 0; i4 < B.length; i4++) {
                Asn1EncodableVector asn1EncodableVector10 = new Asn1EncodableVector(27, 0);
                int i5 = 0;
                while (true) {
                    byte[][] bArr3 = B[i4];
                    if (i5 >= bArr3.length) {
                        break;
                    }
                    asn1EncodableVector10.add(new DerOctetString(bArr3[i5]));
                    i5++;
                }
                asn1EncodableVector9.add(new Asn1TaggedObject(0, asn1EncodableVector10));
            }
            asn1EncodableVector8.add(new Asn1TaggedObject(0, asn1EncodableVector9));
            byte[][][] B2 = ShortByteArrays.shortsToBytes3d(this.layers[i3].mixedCoeffs);
            Asn1EncodableVector asn1EncodableVector11 = new Asn1EncodableVector(27, 0);
            for (int i6 = 0; i6 < B2.length; i6++) {
                Asn1EncodableVector asn1EncodableVector12 = new Asn1EncodableVector(27, 0);
                int i7 = 0;
                while (true) {
                    byte[][] bArr4 = B2[i6];
                    if (i7 >= bArr4.length) {
                        break;
                    }
                    asn1EncodableVector12.add(new DerOctetString(bArr4[i7]));
                    i7++;
                }
                asn1EncodableVector11.add(new Asn1TaggedObject(0, asn1EncodableVector12));
            }
            asn1EncodableVector8.add(new Asn1TaggedObject(0, asn1EncodableVector11));
            byte[][] z = ShortByteArrays.shortsToBytes2d(this.layers[i3].linearCoeffs);
            Asn1EncodableVector asn1EncodableVector13 = new Asn1EncodableVector(27, 0);
            for (int i8 = 0; i8 < z.length; i8++) {
                asn1EncodableVector13.add(new DerOctetString(z[i8]));
            }
            asn1EncodableVector8.add(new Asn1TaggedObject(0, asn1EncodableVector13));
            asn1EncodableVector8.add(new DerOctetString(ShortByteArrays.shortsToBytes(this.layers[i3].constantCoeffs)));
            asn1EncodableVector7.add(new Asn1TaggedObject(0, asn1EncodableVector8));
            i3++;
        }
    }

    /**
     * Sets version 1 and converts the seeds from shorts to bytes. Each vinegar size is narrowed
     * with a byte cast, so values above 127 wrap (200 becomes -56). The layers array is stored as
     * given and is not checked against the sizes.
     */
    public RainbowPrivateKey(short[][] sArr, short[] sArr2, short[][] sArr3, short[] sArr4, int[] iArr, RainbowLayerKey[] rainbowLayerKeyArr) {
        this.versionNumber = new Asn1Integer(1L);
        this.vinegarSeeds = ShortByteArrays.shortsToBytes2d(sArr);
        this.publicSeed = ShortByteArrays.shortsToBytes(sArr2);
        this.pseudoSeeds = ShortByteArrays.shortsToBytes2d(sArr3);
        this.privateSeed = ShortByteArrays.shortsToBytes(sArr4);
        byte[] sizes = new byte[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            sizes[i] = (byte) iArr[i];
        }
        this.vinegarSizes = sizes;
        this.layers = rainbowLayerKeyArr;
    }
}
