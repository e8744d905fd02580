/*
 * Builds a table from each PayMethod ordinal to a small case number: Alipay 1, Wechat 2, UnionPay
 * 3, USDT 4, and 0 for any other constant.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod;

public abstract class PayMethodSwitchMap {
  public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod;

  static {
    int[] array = new int[PayMethod.values().length];
    // Each write has its own try, so a constant missing at run time leaves its slot at 0 and the
    // rest still get filled.
    try {
      array[PayMethod.Alipay.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      array[PayMethod.Wechat.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      array[PayMethod.UnionPay.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      array[PayMethod.USDT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod = array;
  }
}
