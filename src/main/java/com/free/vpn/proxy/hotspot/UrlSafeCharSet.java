/*
 * Character set test that answers membership for a code point. ASCII points use a 128-entry
 * boolean table, and other points are searched in a string of the remaining characters. URL_SAFE
 * holds letters, digits, '-' and '_'; the other constants are built from empty strings and allow
 * nothing.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Arrays;

public final class UrlSafeCharSet {
    public static final UrlSafeCharSet EMPTY;
    public static final UrlSafeCharSet EMPTY_ALT;
    public static final UrlSafeCharSet EMPTY_COPY;
    public static final UrlSafeCharSet EMPTY_HOLDER;
    public static final UrlSafeCharSet EMPTY_OTHER;
    public static final UrlSafeCharSet URL_SAFE;
    public final boolean[] asciiAllowed = new boolean[128];
    public boolean hasNonAscii = false;
    public String nonAsciiChars;

    static {
        EMPTY = new UrlSafeCharSet("");
        EMPTY_COPY = new UrlSafeCharSet("");
        EMPTY_ALT = new UrlSafeCharSet("");
        EMPTY_OTHER = new UrlSafeCharSet("");
        new UrlSafeCharSet("");
        EMPTY_HOLDER = new UrlSafeCharSet("");
        URL_SAFE = new UrlSafeCharSet("abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-_");
    }

    /**
     * Marks each character below 128 in the table and collects the rest into nonAsciiChars.
     * hasNonAscii stays false when there are none.
     */
    public UrlSafeCharSet(String str) {
        Arrays.fill(this.asciiAllowed, false);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            int codePointAt = str.codePointAt(i);
            if (codePointAt < 128) {
                this.asciiAllowed[codePointAt] = true;
            } else {
                sb.appendCodePoint(codePointAt);
            }
            i++;
        }
        if (sb.length() > 0) {
            this.hasNonAscii = true;
            this.nonAsciiChars = sb.toString();
        }
    }

    /**
     * For URL_SAFE, 'a' (97) gives true, '.' (46) gives false, and 233 gives false because no
     * non-ASCII characters were given.
     */
    public final boolean isAllowed(int i) {
        return i < 128 ? this.asciiAllowed[i] : this.hasNonAscii && this.nonAsciiChars.indexOf(i, 0) != -1;
    }

    public final boolean isDisallowed(int i) {
        return !isAllowed(i);
    }
}
