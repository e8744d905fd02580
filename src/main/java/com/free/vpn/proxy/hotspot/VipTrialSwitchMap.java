/*
 * Builds a table indexed by VipTrialUiState ordinal in which slots 0, 2, 1, 13 and 3 hold case
 * numbers 1 to 5 and every other slot holds 0.
 */
package com.free.vpn.proxy.hotspot;

public abstract class VipTrialSwitchMap {
  public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$tq4;

  static {
    int[] array = new int[VipTrialUiState.values().length];
    // Each write has its own try block catching NoSuchFieldError, so one failing entry doesn't
    // stop the ones after it.
    try {
      VipTrialUiState state = VipTrialUiState.TryVipTrial;
      array[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      VipTrialUiState state = VipTrialUiState.TryVipTrial;
      array[2] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      VipTrialUiState state = VipTrialUiState.TryVipTrial;
      array[1] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      VipTrialUiState state = VipTrialUiState.TryVipTrial;
      array[13] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      VipTrialUiState state = VipTrialUiState.TryVipTrial;
      array[3] = 5;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$free$vpn$proxy$hotspot$tq4 = array;
  }
}
