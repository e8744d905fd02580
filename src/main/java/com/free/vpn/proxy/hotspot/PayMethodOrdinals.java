/*
 * Builds a table indexed by PayMethod ordinal, so a switch can map Wechat to case 1, USDT to case
 * 2, and every other constant to 0.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod;

/**
 * Maps PayMethod ordinals to switch case indices.
 */
public abstract class PayMethodOrdinals {

    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod;

    static {
        int[] ordinals = new int[PayMethod.values().length];
        try {
            ordinals[PayMethod.Wechat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PayMethod.USDT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod = ordinals;
    }
}
