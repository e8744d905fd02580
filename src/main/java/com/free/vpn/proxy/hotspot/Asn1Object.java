/*
 * ASN.1 object base whose equality and hash come from getKey, so it equals any
 * DerEncodableSupplier with an equal key. toDerBytes serializes through DecodeCallback into an
 * in-memory buffer. toEncodedBytes chooses an Asn1EncodingStream mode from the encoding name.
 */
package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Asn1Object implements DerEncodableSupplier {

  public int hashCode() {
    return this.getKey().hashCode();
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof DerEncodableSupplier)) {
      return false;
    } else {
      DerEncodableSupplier other = (DerEncodableSupplier)o;
      return this.getKey().equals(other.getKey());
    }
  }

  public final byte[] toDerBytes() throws IOException {
    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    new DecodeCallback(byteOut).writeObject(this);
    return byteOut.toByteArray();
  }

  public final byte[] toEncodedBytes(String encoding) throws IOException {
    byte[] result;
    ByteArrayOutputStream baos;
    Asn1EncodingStream asn1out;
    // "DER" selects stream mode 0 and "DL" mode 1. Any other name falls back to toDerBytes, and a
    // null name throws NullPointerException at equals.
    if (encoding.equals("DER")) {
      baos = new ByteArrayOutputStream();
      asn1out = new Asn1EncodingStream(baos, 0);
      asn1out.writeObject(this);
      result = baos.toByteArray();
    } else if (encoding.equals("DL")) {
      baos = new ByteArrayOutputStream();
      asn1out = new Asn1EncodingStream(baos, 1);
      asn1out.writeObject(this);
      result = baos.toByteArray();
    } else {
      result = this.toDerBytes();
    }

    return result;
  }

  public Asn1Object() {
  }
}
