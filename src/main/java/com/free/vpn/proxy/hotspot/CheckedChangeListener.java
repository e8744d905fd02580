/*
 * Passes a compound button's checked change to one of two static SettingsFragment handlers, picked
 * by the kind fixed at construction.
 */
package com.free.vpn.proxy.hotspot;

import android.widget.CompoundButton;

import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  // Selects which settings switch handler this listener forwards to.
  public final int kind;

  public CheckedChangeListener(int i) {
    kind = i;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // Only 0 picks the primary handler; every other value, negatives included, goes to the
    // secondary one.
    switch (kind) {
      case 0:
        SettingsFragment.onPrimarySwitchChanged(compoundButton, z);
        return;
      default:
        SettingsFragment.onSecondarySwitchChanged(compoundButton, z);
        return;
    }
  }
}
