package com.free.vpn.proxy.hotspot.ui.billing.preoffer

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.DiscountTimerManager
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.formatDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The pre-offer screen's model: the running discount's remaining time, as the paywall header shows it (HH:mm:ss). */
class PreofferFragmentVM(
    discountController: DiscountTimerManager,
    settingsStore: SettingsStore,
) : ViewModel() {
    val discountTimer: Flow<String> = discountController.remainingTimeState.map(::formatDuration)
}
