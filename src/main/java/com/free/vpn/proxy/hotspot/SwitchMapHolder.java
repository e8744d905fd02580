/*
 * Builds a table sized to State's constants for switch dispatch over State, with index 0 set to 1
 * and every other slot left at 0.
 */
package com.free.vpn.proxy.hotspot;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$State;

    static {
        int[] map = new int[State.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$free$vpn$proxy$hotspot$State = map;
    }
}
