/*
 * Flips the stored test_mode flag, notifies the ADB receiver and reloads configs, showing LOADING
 * until the work is done.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.testing.AdbReceiver
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel

suspend fun SandboxViewModel.toggleTestMode() {
    updateState(ViewState.LOADING)
    val newState = !LocaleUtils.isTestMode()
    LocaleUtils.prefs.edit().putBoolean("test_mode", newState).apply()
    AdbReceiver.notifyTestModeChanged(context)
    val loader = configsLoader
    // join suspends until the config reload finishes, so the message and the IDLE state come after
    // it.
    CoroutineHelpers.launch(loader.scope, ConfigsLoadBlock(loader, null)).join()
    emitEvent(MessageEvent("Test mode updated!"))
    invalidateOptions()
    updateState(ViewState.IDLE)
}
