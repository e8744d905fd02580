/*
 * A LinkedHashMap that can be frozen: clear, put, putAll and remove throw
 * UnsupportedOperationException once mutable is false. put and putAll reject null keys and values
 * through getClass() calls. equals and hashCode treat byte[] values by content, so two maps
 * holding equal arrays compare equal and hash alike. IMMUTABLE_EMPTY is the shared frozen empty
 * instance.
 */
package com.free.vpn.proxy.hotspot;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap2 extends LinkedHashMap {
    public boolean mutable = true;
    public static final ImmutableLinkedMap2 IMMUTABLE_EMPTY = new ImmutableLinkedMap2();

    public ImmutableLinkedMap2() {
    }

    public ImmutableLinkedMap2(Map map) {
        super(map);
    }

    public void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared immutable empty set instead of its own entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    /**
     * For byte[] the hash starts at the array length and folds in each byte as h*31+b; a result of
     * 0 becomes 1. Example: {1,2} gives 2, then 63, then 1955, and an empty array gives 1.
     * UnhashableValue is rejected and every other value uses its own hashCode.
     */
    public static int computeHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            Charset charset = Charsets3.DEFAULT_CHARSET;
            int size = bArr.length;
            int length = size;
            for (int i = 0; i < 0 + size; i++) {
                length = (length * 31) + bArr[i];
            }
            return length == 0 ? 1 : length;
        } else if (!(obj instanceof UnhashableValue)) {
            return obj.hashCode();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        // Different sizes return false before any entry is looked up.
        if (size() != map.size()) {
            return false;
        }
        // byte[] values are compared by content
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object other = map.get(entry.getKey());
            boolean same = value instanceof byte[] && other instanceof byte[]
                    ? Arrays.equals((byte[]) value, (byte[]) other) : value.equals(other);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = computeHash(entry.getKey());
            i += computeHash(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = Charsets3.DEFAULT_CHARSET;
        // getClass() on a null key or value throws NullPointerException before anything is
        // inserted.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap
    public final void putAll(Map map) {
        checkMutable();
        for (Object obj : map.keySet()) {
            Charset charset = Charsets3.DEFAULT_CHARSET;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    static {
        // Runs after IMMUTABLE_EMPTY is constructed, so the shared empty map is read-only before
        // class initialization finishes.
        IMMUTABLE_EMPTY.mutable = false;
    }
}
