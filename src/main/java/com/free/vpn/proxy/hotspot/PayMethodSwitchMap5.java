/*
 * Maps PayMethod ordinals to switch case numbers: Alipay's ordinal holds 1, and every other
 * ordinal keeps the array's default value.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod;

public abstract class PayMethodSwitchMap5 {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod;

    static {
        int[] ordinals = new int[PayMethod.values().length];
        try {
            ordinals[PayMethod.Alipay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod = ordinals;
    }
}
