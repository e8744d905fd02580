/*
 * Holds a seven-element ASN.1 structure: a version, an iteration count and five byte arrays. It is
 * built either from provider objects or read back from a parsed sequence. toAsn1Primitive writes
 * the fields in the same order the parsing constructor reads them, so encoding and decoding line
 * up.
 */
package com.free.vpn.proxy.hotspot;

public final class ParametersSequence
    extends Asn1Object {
  public final int version;
  public final int iterations;
  public final byte[] counterBytes;
  public final byte[] keyBytes;
  public final byte[] nonceBytes;
  public final byte[] saltBytes;
  public final byte[] macBytes;

  public
  ParametersSequence(
      int version,
      int iterations,
      FiniteField machineMode,
      FieldDescriptor sequenceProvider,
      Handler3 nonceProvider,
      Handler3 hmacProvider,
      Listener messageDigestProvider) {
    this.version = version;
    this.iterations = iterations;
    // The modulus is packed little-endian, so 0x01020304 becomes the bytes 04 03 02 01.
    byte[] machineBytes = new byte[4];
    int modulus = machineMode.modulus;
    machineBytes[0] = (byte)modulus;
    machineBytes[1] = (byte)(modulus >>> 8);
    machineBytes[2] = (byte)(modulus >>> 16);
    machineBytes[3] = (byte)(modulus >>> 24);
    this.counterBytes = machineBytes;
    // The nonce provider fills nonceBytes, the hmac provider fills saltBytes, and the digest
    // provider fills macBytes.
    this.keyBytes = sequenceProvider.getEncoded();
    this.macBytes = messageDigestProvider.getBytes();
    this.nonceBytes = nonceProvider.toByteArray();
    this.saltBytes = hmacProvider.toByteArray();
  }

  public
  ParametersSequence(Asn1Sequence
      prefs) {
    // Elements are read by fixed index from 0 to 6, so the sequence must hold integers at 0 and 1
    // and octet strings at 2 to 6. An element of another type throws ClassCastException.
    this.version = ((Asn1Integer)prefs.getObjectAt(0)).getValue().intValue();
    this.iterations = ((Asn1Integer)prefs.getObjectAt(1)).getValue().intValue();
    this.counterBytes = ((Asn1OctetString)prefs.getObjectAt(2)).getOctets();
    this.keyBytes = ((Asn1OctetString)prefs.getObjectAt(3)).getOctets();
    this.nonceBytes = ((Asn1OctetString)prefs.getObjectAt(4)).getOctets();
    this.saltBytes = ((Asn1OctetString)prefs.getObjectAt(5)).getOctets();
    this.macBytes = ((Asn1OctetString)prefs.getObjectAt(6)).getOctets();
  }

  @Override
  public final Asn1Primitive toAsn1Primitive() {
    Asn1EncodableVector t = new Asn1EncodableVector(27, 0);
    t.add(new Asn1Integer(this.version));
    t.add(new Asn1Integer(this.iterations));
    t.add(new DerOctetString(this.counterBytes));
    t.add(new DerOctetString(this.keyBytes));
    t.add(new DerOctetString(this.nonceBytes));
    t.add(new DerOctetString(this.saltBytes));
    t.add(new DerOctetString(this.macBytes));
    // The vector of seven elements is returned wrapped as tagged object 0.
    return new Asn1TaggedObject(0, t);
  }
}
