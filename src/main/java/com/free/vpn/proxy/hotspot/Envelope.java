/*
 * Carries a payload either inside a tagged container or as a fallback object. extractPayload uses
 * the container whenever one is present, and clone rebuilds both parts through their copy methods.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public final class Envelope implements Cloneable {

    public final TagTable container;
    public final FallbackPayload fallback;

    public Envelope(TagTable container, FallbackPayload fallback) {
        this.fallback = fallback;
        this.container = container;
    }

    public byte[] extractPayload() {
        byte[] pfPayload = null;
        if (container != null) {
            // The entry tagged 987894612 holds the payload behind a 12-byte header.
            for (final TagEntry entry : (ArrayList<TagEntry>) container.entries) {
                // The first match wins. If no entry matches, null is returned even when a fallback
                // exists.
                if (((Integer) entry.tag).intValue() == 987894612) {
                    final byte[] value = ((TagValue) entry.value).bytes;
                    // For example, a 40-byte value yields a 28-byte payload copied from index 12.
                    pfPayload = new byte[value.length - 12];
                    System.arraycopy(value, 12, pfPayload, 0, pfPayload.length);
                    break;
                }
            }
        } else {
            pfPayload = fallback.data;
        }
        return pfPayload;
    }

    @Override
    public Object clone() {
        // A null container stays null. The fallback is always copied, so it must not be null.
        return new Envelope((container == null) ? null: container.copy(), fallback.copy());
    }
}
