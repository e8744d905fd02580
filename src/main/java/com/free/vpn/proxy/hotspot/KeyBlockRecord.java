/*
 * ASN.1 record of a key block: version, flags, a four-byte key id, public key bytes, seed bytes
 * and an algorithm id. One constructor builds it from typed values. The other reads it back from a
 * sequence in the same order that getKey adds the fields, so the two must stay aligned.
 */
package com.free.vpn.proxy.hotspot;

public final class KeyBlockRecord
    extends Asn1Object

{
    public final int version;
    public final int flags;
    public final byte[] keyId;
    public final byte[] publicKey;
    public final byte[] seed;
    public final AlgorithmId algorithmId;


    public KeyBlockRecord(
        int version,
        int flags,
        FiniteField keyId,
        FieldDescriptor publicKey,
        SeedSource seed,
        AlgorithmId algorithmId)
    {
        this.version = version;
        this.flags = flags;
        // little-endian encoding of the key id value
        this.keyId = new byte[4];
        // For value 0x01020304 the bytes are 04 03 02 01, least significant first.
        int ordinalKey = keyId.value;
        this.keyId[0] = (byte)ordinalKey;
        this.keyId[1] = (byte)(ordinalKey >>> 8);
        this.keyId[2] = (byte)(ordinalKey >>> 16);
        this.keyId[3] = (byte)(ordinalKey >>> 24);
        this.publicKey = publicKey.getEncoded();
        this.seed = seed.getBytes();
        this.algorithmId = algorithmId;
    }

    @Override
    public Asn1Primitive getKey()
    {
        Asn1EncodableVector v = new Asn1EncodableVector(27, 0);

        v.add(new Asn1Integer(version));
        v.add(new Asn1Integer(flags));
        v.add(new DerOctetString(keyId));
        v.add(new DerOctetString(publicKey));
        v.add(new DerOctetString(seed));
        v.add(algorithmId);

        return new Asn1TaggedObject(0, v);
    }

    /**
     * Positions are fixed, and an element of another type at any index fails with a
     * ClassCastException.
     */
    public KeyBlockRecord(Asn1Sequence seq) {
        this.version = ((Asn1Integer)seq.getObjectAt(0)).getValue().intValue();
        this.flags = ((Asn1Integer)seq.getObjectAt(1)).getValue().intValue();
        this.keyId = ((Asn1OctetString)seq.getObjectAt(2)).getOctets();
        this.publicKey = ((Asn1OctetString)seq.getObjectAt(3)).getOctets();
        this.seed = ((Asn1OctetString)seq.getObjectAt(4)).getOctets();
        this.algorithmId = AlgorithmId.getInstance(seq.getObjectAt(5));
    }
}
