/*
 * Serializable singleton that stands in for null: it equals null and itself, and prints as null.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;

public final class NullValue implements Serializable {
    public static final NullValue INSTANCE = new NullValue();

    public final boolean equals(Object obj) {
        return obj == null || obj == this;
    }

    public final String toString() {
        return "null";
    }
}
