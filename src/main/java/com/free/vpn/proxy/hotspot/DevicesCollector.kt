package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import kotlinx.coroutines.CoroutineScope

/**
 * Fails with ClassCastException when vm.settings is not an AppSettingsEditor.
 */
class DevicesCollector(val vm: DevicesVM) {

    // Collects the settings flow for as long as the scope lives; never returns.
    suspend fun collect(lifecycleOwner: CoroutineScope): Nothing {

        (vm.settings as AppSettingsEditor).accountFlow.collect(ScopedFlowCollector(2, lifecycleOwner, vm))
    }
}
