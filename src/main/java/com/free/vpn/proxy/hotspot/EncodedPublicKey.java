/*
 * Wraps the bit-string bytes of a SubjectKeyInfo as a PublicKey, zeroing any unused trailing bits
 * first so the stored bytes are canonical. Equality and hashing both work on copies of those
 * masked bytes, and getEncoded rebuilds a SubjectKeyInfo tagged with the rsaEncryption algorithm
 * id around them.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

public final class EncodedPublicKey implements Key, PublicKey {
    public final PublicKeyBits key;

    public EncodedPublicKey(SubjectKeyInfo subjectKeyInfo) {
        BitStringField bitStringField = subjectKeyInfo.bitString;
        byte[] bArrCopy = ArrayUtil2.copy(bitStringField.bytes);
        int i = bitStringField.unusedBits;
        // The byte array must be non-empty whenever unusedBits is positive, since the last index
        // is read here.
        if (i > 0) {
            // Clear the unused trailing bits of the last byte
            int length = bArrCopy.length - 1;
            // With unusedBits 3, (255 << 3) & 255 is 0xF8, so the low three bits of the last byte
            // become zero.
            bArrCopy[length] = (byte) (((255 << i) & 255) & bArrCopy[length]);
        }
        this.key = new PublicKeyBits(bArrCopy, 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof EncodedPublicKey)) return false;
        EncodedPublicKey encodedPublicKey = (EncodedPublicKey) obj;
        // Because masking happened at construction, keys that differed only in unused trailing
        // bits compare equal here.
        return ArrayUtil2.equalsArrays(ArrayUtil2.copy((byte[]) this.key.bytes), ArrayUtil2.copy((byte[]) encodedPublicKey.key.bytes));
    }

    @Override
    public String getAlgorithm() {
        return "";
    }

    @Override
    public byte[] getEncoded() {
        try {
            return new SubjectKeyInfo(new AlgorithmId(KeyIds.rsaEncryption), ArrayUtil2.copy((byte[]) this.key.bytes)).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public int hashCode() {
        // Hashes the same masked bytes that equals compares, keeping the two consistent.
        return ArrayUtil2.hashArray(ArrayUtil2.copy((byte[]) this.key.bytes));
    }
}
