/*
 * Clears the model's discount timer state, cancelling any running timer and restoring the full
 * duration, then resets the stored preoffer flags and emits a confirmation message.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel

fun resetPreoffer(model: SandboxViewModel): Unit = with(model) {
    // -- RESET PREOFFER
    with(discountController as DiscountTimerManager) {
        settings.discountStartRecord = null
        discount = null
        timerJob?.cancel()
        timerJob = null
        remainingTime.value = totalDurationMs
    }
    settingsStore.maxDiscountOfferDeclined = false
    settingsStore.discountStartRecord = null

    emitEvent(MessageEvent("Preoffer params reset!"))
}
