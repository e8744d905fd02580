/*
 * Enumerates kinds of class declaration; isObjectLike is true only for OBJECT and ENUM_ENTRY.
 */
package com.free.vpn.proxy.hotspot;

public enum ClassKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    public final boolean isObjectLike() {
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
