/*
 * After a one-second pause, marks the servers screen as loaded and turns on the sandbox switch in
 * the settings repository.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import kotlinx.coroutines.delay

internal suspend fun ServersVM.delayedStateUpdate() {
    delay(1000L)
    updateState(ServersState.Loaded)
    (settings as AccountRepository2).sandboxSwitchEnabled = true
}
