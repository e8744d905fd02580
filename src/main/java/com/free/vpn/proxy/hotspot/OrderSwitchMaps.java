/*
 * Lookup tables from PayMethod and TradeState ordinals to small case numbers used by switch
 * statements. Any constant not listed maps to 0.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState;
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod;

public abstract class OrderSwitchMaps {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod;
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$billing$TradeState;

    static {
        int[] payMethods = new int[PayMethod.values().length];
        try {
            // Catching NoSuchFieldError lets the class still load when a constant is missing at
            // run time; that entry just stays 0.
            payMethods[PayMethod.Wechat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod = payMethods;
        int[] tradeStates = new int[TradeState.values().length];
        try {
            // ERROR maps to 1 and SUCCESS to 2; every other TradeState stays 0.
            tradeStates[TradeState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tradeStates[TradeState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$billing$TradeState = tradeStates;
    }
}
