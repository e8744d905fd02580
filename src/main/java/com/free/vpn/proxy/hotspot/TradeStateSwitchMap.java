/*
 * Lookup table from a TradeState ordinal to a case number: SUCCESS maps to 1, CLOSED to 2, and
 * every other state to 0. Each entry catches NoSuchFieldError, so a missing constant just leaves
 * 0.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState;

public abstract class TradeStateSwitchMap {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$billing$TradeState;

    static {
        int[] values = new int[TradeState.values().length];
        try {
            values[TradeState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            values[TradeState.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$billing$TradeState = values;
    }
}
