/*
 * A switch lookup table indexed by StateKind ordinal. Ordinals 1 and 2 map to cases 1 and 2, and
 * every other slot stays 0.
 */
package com.free.vpn.proxy.hotspot;

public abstract class StateKindSwitchMap {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$StateKind;

    static {
        int[] mapping = new int[StateKind.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$free$vpn$proxy$hotspot$StateKind = mapping;
    }
}
