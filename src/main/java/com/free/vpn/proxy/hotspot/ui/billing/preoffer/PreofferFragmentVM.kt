package com.free.vpn.proxy.hotspot.ui.billing.preoffer

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.DiscountTimerManager
import com.free.vpn.proxy.hotspot.SettingsStore
import kotlinx.coroutines.flow.StateFlow

/** The pre-offer screen's model: the running discount's remaining time (ms) for its timer label. */
class PreofferFragmentVM(
    discountController: DiscountTimerManager,
    settingsStore: SettingsStore,
) : ViewModel() {
    val discountTimer: StateFlow<Long> = discountController.remainingTimeState
}
