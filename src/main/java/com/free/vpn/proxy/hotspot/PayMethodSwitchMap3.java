/*
 * Static table indexed by PayMethod ordinal: Alipay maps to 1, Wechat to 2, and any other constant
 * stays 0.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod;

// Maps PayMethod ordinals to the case numbers used by switch statements
public abstract class PayMethodSwitchMap3 {
  public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod;

  static {
    int[] mapping = new int[PayMethod.values().length];
    // A NoSuchFieldError for a missing constant is swallowed, so that entry stays 0 and class
    // loading continues.
    try {
      mapping[PayMethod.Alipay.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[PayMethod.Wechat.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod = mapping;
  }
}
