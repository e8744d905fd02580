/*
 * Form parameter with a required non-null key that writes values as strings produced by
 * StringValueConverter.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Objects;

public final class StringParameter extends KotlinClassFinderUtils {
    public final String key;
    public final Converter converter;

    public StringParameter(String key) {
        // A null key fails at construction with NullPointerException.
        Objects.requireNonNull(key, "name == null");
        this.key = key;
        this.converter = StringValueConverter.INSTANCE;

    }

    @Override
    public final void addToWriter(FormWriter writer, Object value) {
        // Null values, and values the converter turns into null, are skipped, so no entry is added
        // for the key.
        if (value == null) {
            return;
        }
        String toConverted = (String) this.converter.convert(value);
        if (toConverted == null) return;
        writer.add(key, toConverted);
    }
}
