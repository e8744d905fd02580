/*
 * Extends LinkedHashMap so it can be frozen by clearing mutable, after which clear, put, putAll
 * and remove throw UnsupportedOperationException. Insertion order is kept for iteration. Equality
 * compares byte-array values by content, and hashing treats byte-array keys and values by content,
 * so equal arrays held in distinct objects hash alike.
 */
package com.free.vpn.proxy.hotspot;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap<Object, Object> {
    public boolean mutable;

    static {
        new ImmutableLinkedMap().mutable = false;
    }

    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    /**
     * Sums keyHash XOR valueHash over all entries, so the result does not depend on iteration
     * order, and an empty map hashes to 0.
     */
    public static int computeHashCode(Map<Object, Object> map) {
        int i = 0;
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            int keyHash = hashOf(entry.getKey());
            i += hashOf(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    /**
     * Hashes a byte array by content: it starts from the length, folds in each signed byte with
     * multiplier 31, and maps a result of 0 to 1. For {1, 2} this gives 2, then 2*31+1 = 63, then
     * 63*31+2 = 1955, and an empty array gives 1. A ServiceBase is rejected, and null throws
     * NullPointerException.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = BooleanHasher.CHARSET;
            int i = length;
            for (int i2 = 0; i2 < length; i2++) {
                i = (i * 31) + bArr[i2];
            }
            return i == 0 ? 1 : i;
        }
        if (obj instanceof ServiceBase) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    /**
     * Compares byte-array values with Arrays.equals when both sides are arrays. An array matched
     * against a non-array falls through to equals and fails.
     */
    public static boolean mapsEqual(Map<Object, Object> map, Map<Object, Object> map2) {
        if (map == map2) {
            return true;
        }
        if (map.size() != map2.size()) {
            return false;
        }
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            if (!map2.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object obj = map2.get(entry.getKey());
            if (value instanceof byte[]) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) value;
                    byte[] bArr2 = (byte[]) obj;
                    if (Arrays.equals(bArr, bArr2)) {
                        continue;
                    }
                    return false;
                }
            }
            if (!value.equals(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void clear() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        super.clear();
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        Charset charset = BooleanHasher.CHARSET;
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map<? extends Object, ? extends Object> map) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        for (Object obj : map.keySet()) {
            Charset charset = BooleanHasher.CHARSET;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        return super.remove(obj);
    }

    @Override
    public final Set<Map.Entry<Object, Object>> entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            return mapsEqual(this, (Map) obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return computeHashCode(this);
    }
}
