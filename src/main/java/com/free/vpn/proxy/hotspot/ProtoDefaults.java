/*
 * Exposes ProtoFieldType.DEFAULT through a static constant on this holder class.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ProtoDefaults {
    public static final ProtoFieldType DEFAULT = ProtoFieldType.DEFAULT;
}
