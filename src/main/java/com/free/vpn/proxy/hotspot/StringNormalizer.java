/*
 * Trims strings and optionally normalizes them through ArrayUtil2. DEFAULT does both steps, and
 * PASS_THROUGH only trims.
 */
package com.free.vpn.proxy.hotspot;

public final class StringNormalizer {

    public final boolean skipEscaping;
    public final boolean skipArrayEscaping;

    public static final StringNormalizer DEFAULT = new StringNormalizer(false, false);

    public static final StringNormalizer PASS_THROUGH = new StringNormalizer(true, true);

    public StringNormalizer(boolean skipEscaping, boolean skipArrayEscaping) {
        this.skipEscaping = skipEscaping;
        this.skipArrayEscaping = skipArrayEscaping;
    }

    /**
     * Rewrites the first size entries in place, without trimming. A null array or
     * skipArrayEscaping leaves everything unchanged.
     */
    public final void escapeArray(StringArray array) {
        if (array != null && !this.skipArrayEscaping) {
            for (int i = 0; i < array.size; ++i) {
                array.values[i] = ArrayUtil2.normalize(array.values[i]);
            }
        }
    }

    /**
     * A null value throws NullPointerException from trim.
     */
    public final String normalize(String value) {
        value = value.trim();
        if (!this.skipEscaping) {
            value = ArrayUtil2.normalize(value);
        }

        return value;
    }
}
