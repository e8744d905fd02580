/*
 * Lookup table, filled once during class initialization, that turns a GptRequestStatus ordinal
 * into a switch case index.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequestStatus;

/**
 * Maps {@link GptRequestStatus} ordinals to switch case indexes.
 */
public abstract class GptStatusSwitchMap {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$gpt$GptRequestStatus;

    static {
        int[] map = new int[GptRequestStatus.values().length];
        try {
            // Loading, Failed and Idle get 1, 2 and 3, and any other constant stays 0. A
            // NoSuchFieldError for a missing constant is swallowed, so initialization still
            // completes.
            map[GptRequestStatus.Loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GptRequestStatus.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GptRequestStatus.Idle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$gpt$GptRequestStatus = map;
    }
}
