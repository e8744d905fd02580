/*
 * Builds once, at class load, an int table indexed by CodedEnum ordinal. Ordinals 2, 4, 5, 3, 0
 * and 1 receive case numbers 1 through 6 in that order, and any other ordinal keeps 0. Each
 * assignment sits in its own try, so a NoSuchFieldError skips only that entry.
 */
package com.free.vpn.proxy.hotspot;

import java.util.LinkedHashMap;

/**
 * Maps CodedEnum ordinals to switch case indices.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$CodedEnum;

    static {
        // The table length follows the number of CodedEnum constants, so the array has one slot
        // per constant.
        int[] ordinals = new int[CodedEnum.values().length];
        try {
            LinkedHashMap lookup = CodedEnum.lookup;
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = CodedEnum.lookup;
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = CodedEnum.lookup;
            ordinals[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = CodedEnum.lookup;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = CodedEnum.lookup;
            ordinals[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = CodedEnum.lookup;
            ordinals[1] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$CodedEnum = ordinals;
    }
}
