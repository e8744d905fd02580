package com.free.vpn.proxy.hotspot

/** What the trial-completed dialog's buy button runs. */
fun interface TrialCompletedCallback {
    fun onBuyClicked()
}
