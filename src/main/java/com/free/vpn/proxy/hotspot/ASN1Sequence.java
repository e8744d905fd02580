/*
 * Holds an ordered Vector of MetadataProvider elements as an ASN.1 sequence and gives its
 * subclasses shared conversion, equality, hashing, iteration and indexed access. getInstance turns
 * a sequence, a parser, an encoded byte array, or a provider whose key is a sequence into an
 * instance. The DER and DL conversions wrap this same element Vector in a tagged object marked 0
 * or 1.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public abstract class ASN1Sequence
        extends AsnPrimitive
        implements Iterable {
  /**
   * Every accessor reads this one Vector, so a subclass or conversion that changes it changes what
   * all of them see.
   */
  public Vector elements = new Vector();

  public ASN1Sequence() {
  }

  /**
   * Works recursively: null and sequences come straight back, and parsers and byte arrays are
   * first turned into a primitive and fed back in. Anything else throws IllegalArgumentException,
   * and so does a byte array whose parse fails with an IOException.
   */
  public static ASN1Sequence getInstance(Object obj) {
    if (obj instanceof ASN1Sequence || obj == null) {
      return (ASN1Sequence) obj;
    }
    if (obj instanceof SequenceParser) {
      return getInstance(((StreamParser) (SequenceParser) obj).toPrimitive());
    }
    if (obj instanceof byte[]) {
      try {
        return getInstance(AsnPrimitive.fromByteArray((byte[]) obj));
      } catch (IOException e) {
        throw new IllegalArgumentException(
            "failed to construct sequence from byte[]: " + e.getMessage());
      }
    }
    if (obj instanceof MetadataProvider) {
      AsnPrimitive primitive = ((MetadataProvider) obj).getKey();
      if (primitive instanceof ASN1Sequence) {
        return (ASN1Sequence) primitive;
      }
    }
    throw new IllegalArgumentException(
        "unknown object in getInstance: " + obj.getClass().getName());
  }

  @Override
  public final boolean asn1Equals(AsnPrimitive obj) {
    if (!(obj instanceof ASN1Sequence)) {
      return false;
    }
    ASN1Sequence asn1Sequence = (ASN1Sequence) obj;
    // Sequences of different length are unequal, and the length check also keeps e2 from running
    // out inside the loop.
    if (this.size() != asn1Sequence.size()) {
      return false;
    }
    Enumeration e1 = this.getObjects();
    Enumeration e2 = asn1Sequence.getObjects();
    while (e1.hasMoreElements()) {
      MetadataProvider encodable = (MetadataProvider) e1.nextElement();
      MetadataProvider encodable2 = (MetadataProvider) e2.nextElement();
      AsnPrimitive first = encodable.getKey();
      AsnPrimitive second = encodable2.getKey();
      // The same reference, including two nulls, counts as a match before equals is called.
      if (first != second && !first.equals(second)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Enumeration e = this.getObjects();
    // Starts from the element count, then for each element multiplies by 17 and XORs in that
    // element's hash; two elements hashing to 5 and 3 give 2*17=34, 34^5=39, 39*17=663, 663^3=660.
    int hashCode = this.size();
    while (e.hasMoreElements()) {
      hashCode *= 17;
      hashCode ^= ((MetadataProvider) e.nextElement()).hashCode();
    }
    return hashCode;
  }

  @Override
  public final Iterator iterator() {
    // Iterates over an array snapshot, so later changes to elements don't reach an iterator that
    // already exists.
    return new ArrayIterator(this.toArray(), 0);
  }

  @Override
  public final boolean isConstructed() {
    return true;
  }

  @Override
  public AsnPrimitive toDERObject() {
    Asn1TaggedObject asn1TaggedObject = new Asn1TaggedObject(0);
    // The tagged object gets this Vector itself, not a copy, so later edits to either one show up
    // in both.
    asn1TaggedObject.elements = this.elements;
    return asn1TaggedObject;
  }

  @Override
  public AsnPrimitive toDLObject() {
    Asn1TaggedObject asn1TaggedObject = new Asn1TaggedObject(1);
    asn1TaggedObject.elements = this.elements;
    return asn1TaggedObject;
  }

  public MetadataProvider getObjectAt(int index) {
    return (MetadataProvider) this.elements.elementAt(index);
  }

  public Enumeration getObjects() {
    return this.elements.elements();
  }

  public int size() {
    return this.elements.size();
  }

  public final MetadataProvider[] toArray() {
    MetadataProvider[] array = new MetadataProvider[this.size()];
    for (int i = 0; i != this.size(); ++i) {
      array[i] = this.getObjectAt(i);
    }
    return array;
  }

  @Override
  public final String toString() {
    return this.elements.toString();
  }

  /**
   * Copies each item of seq in index order, so the new sequence keeps seq's order.
   */
  public ASN1Sequence(ScheduleCallback seq) {
    for (int i = 0; i != seq.size(); ++i) {
      this.elements.addElement(seq.get(i));
    }
  }
}
