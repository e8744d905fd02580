/*
 * Builds a table from PayMethod ordinals to the case numbers 1 to 4 used by a switch over payment
 * methods; any constant not listed stays 0.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod;

public abstract class PayMethodSwitchMap2 {

    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod;

    static {
        int[] ordinals = new int[PayMethod.values().length];
        // Each entry is guarded on its own, so a constant absent at run time leaves only its own
        // slot at 0 instead of failing class initialization.
        try {
            ordinals[PayMethod.Alipay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PayMethod.Wechat.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PayMethod.UnionPay.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PayMethod.USDT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod = ordinals;
    }
}
