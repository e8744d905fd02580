/*
 * Fills static tables indexed by an enum constant's ordinal, whose value is the case number a
 * switch over that enum jumps to; an entry left at zero matches no case. All tables are built
 * once, in the class's static initializer, sized by the enum's values() length.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Ordinal-to-case lookup tables for switch statements over enums.
 */
public abstract class EnumSwitchMaps {
    /**
     * Indexed by FourStateEnum ordinal; ordinals 0 to 3 map to cases 1 to 4 in order.
     */
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$xa3;
    /**
     * Indexed by SixOptionEnum ordinal; the cases do not follow ordinal order.
     */
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$st;

    static {
        int[] firstMap = new int[FourStateEnum.values().length];
        try {
            firstMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            firstMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            firstMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            firstMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$xa3 = firstMap;
        int[] secondMap = new int[FourOptionEnum.values().length];
        try {
            secondMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] thirdMap = new int[SixOptionEnum.values().length];
        try {
            thirdMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Ordinal 4 takes case 3, so cases 1 to 6 correspond to ordinals 0, 1, 4, 2, 3, 5.
        try {
            thirdMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            thirdMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$st = thirdMap;
    }
}
