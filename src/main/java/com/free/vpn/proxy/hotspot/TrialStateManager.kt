package com.free.vpn.proxy.hotspot

/**
 * Keeps the trial session. Written only with what the VPN action button reads (the current
 * session state); the billing part fills in the rest that TrialViewModel and the other callers use.
 */
abstract class TrialStateManager {
    abstract fun getCurrentState(): TrialSessionState
}
