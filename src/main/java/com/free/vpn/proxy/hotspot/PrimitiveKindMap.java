/*
 * Builds a lookup table from each PrimitiveKind ordinal to a small case number, 1 for BOOLEAN up
 * to 8 for DOUBLE, so switch code can branch on fixed numbers. Slots for kinds not listed stay 0.
 * Each entry sits in its own try, so a constant missing at run time raises NoSuchFieldError and
 * skips only that one entry.
 */
package com.free.vpn.proxy.hotspot;

public abstract class PrimitiveKindMap {

    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$PrimitiveKind;

    static {
        // Sized from the current values() count so every ordinal has a slot; for example the slot
        // at INT's ordinal gets 5.
        int[] ordinals = new int[PrimitiveKind.values().length];
        try {
            ordinals[PrimitiveKind.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveKind.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveKind.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveKind.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveKind.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveKind.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$PrimitiveKind = ordinals;
    }
}
