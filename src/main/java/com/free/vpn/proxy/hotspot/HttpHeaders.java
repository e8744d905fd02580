/*
 * Holds request or response metadata: a URL, a timeout, ordered headers that map each name to a
 * list of values, and cookies. Header names are stored as first given but looked up
 * case-insensitively by a linear scan, so the first matching entry wins and addHeader appends to
 * it. Each added value is re-decoded from ISO-8859-1 to UTF-8 when its bytes form valid UTF-8.
 * getHeader joins multiple values with ", ", and removeHeader drops the first entry whose
 * normalized name matches.
 */
package com.free.vpn.proxy.hotspot;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class HttpHeaders {
    public int timeout;
    public URL url;
    /**
     * Keys keep insertion order and their original case, and each value is a mutable List.
     */
    public final LinkedHashMap headers = new LinkedHashMap();
    public final LinkedHashMap cookies = new LinkedHashMap();

    public final void addHeader(String name, String value) {
        BooleanUtils.validateArgument(name);

        // A null value is stored as an empty string.
        String value2 = "";
        if (value != null) {
            value2 = value;
        }

        BooleanUtils.validateArgument(name);

        List values = getHeaderValues(name);
        // A missing header yields an immutable empty list, so a new list is stored under this
        // spelling; an existing entry spelled in a different case is reused.
        if (values.isEmpty()) {
            values = new ArrayList();
            headers.put(name, values);
        }

        // Values arrive as ISO-8859-1; re-decode them as UTF-8 when the raw bytes form valid UTF-8.
        try {
            byte[] bytes = value2.getBytes("ISO-8859-1");
            boolean containsNonUtf8 = true;
            // Bytes 239, 187, 191 are the UTF-8 byte order mark and are skipped; & binds tighter
            // than &&, so the length check still runs first.
            boolean hasUtf8Bom = bytes.length >= 3
                    && (bytes[0] & 255) == 239
                    & (bytes[1] & 255) == 187
                    & (bytes[2] & 255) == 191;

            int i = hasUtf8Bom ? 3 : 0;

            outer:
            for (int count = bytes.length; i < count; i++) {
                byte b = bytes[i];
                // Single-byte ASCII values pass unchanged.
                if ((b & 128) == 0) {
                    continue;
                }

                int requiredBytes;
                // A lead byte 110xxxxx needs one continuation byte, 1110xxxx two and 11110xxx
                // three; any other high byte fails. requiredBytes is the index of the last
                // continuation byte.
                if ((b & 224) == 192) {
                    requiredBytes = i + 1;
                } else if ((b & 240) == 224) {
                    requiredBytes = i + 2;
                } else {
                    if ((b & 248) != 240) {
                        containsNonUtf8 = false;
                        break;
                    }
                    requiredBytes = i + 3;
                }

                // The sequence would run past the end: length 4 with a three-byte lead at index 2
                // gives requiredBytes 4, which fails.
                if (requiredBytes >= bytes.length) {
                    containsNonUtf8 = false;
                    break;
                }

                while (i < requiredBytes) {
                    i++;
                    // Each continuation byte must match 10xxxxxx; the first mismatch ends both
                    // loops.
                    if ((bytes[i] & 192) != 128) {
                        containsNonUtf8 = false;
                        break outer;
                    }
                }
            }

            // containsNonUtf8 stays true only when every multibyte sequence is well formed; for
            // example, bytes C3 A9 decode to "é".
            if (containsNonUtf8) {
                value2 = new String(bytes, "UTF-8");
            }
        } catch (UnsupportedEncodingException ignored) {
        }

        values.add(value2);
    }

    public final List getHeaderValues(String key) {
        // Returns the stored list itself, so callers that add to it change the header in place.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            if (key.equalsIgnoreCase((String) entry.getKey())) {
                return (List) entry.getValue();
            }
        }
        return Collections.emptyList();
    }

    public final boolean hasContentEncoding(String contentEncoding) {
        BooleanUtils.validateArgument("Content-Encoding");
        BooleanUtils.validateArgument(contentEncoding);
        BooleanUtils.validateArgument("Content-Encoding");

        // Each stored value is compared whole, so a single entry "gzip, br" does not match "gzip".
        for (String value : (List<String>) getHeaderValues("Content-Encoding")) {
            if (contentEncoding.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    public final String getHeader(String name) {
        List values = getHeaderValues(name);
        if (values.size() > 0) {
            // Example: values ["a", "b"] give "a, b"; a missing header gives null rather than an
            // empty string.
            return JoinUtils.join(", ", values);
        }
        return null;
    }

    public final HttpHeaders removeHeader(String name) {
        BooleanUtils.validateNotEmpty(name, "Header name must not be empty");
        String target = ArrayUtil2.normalize(name);

        Iterator iterator = headers.entrySet().iterator();
        Object removedEntry = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object entry = iterator.next();
            String key = ArrayUtil2.normalize((String) ((Map.Entry) entry).getKey());
            if (key.equals(target)) {
                removedEntry = entry;
                break;
            }
        }

        if (removedEntry != null) {
            // The entry is removed after the loop because removing from the map during iteration
            // would break the entry-set iterator.
            headers.remove(((Map.Entry) removedEntry).getKey());
        }
        return this;
    }

}
