package com.free.vpn.proxy.hotspot

/**
 * One trial session as the trial controller holds it. Only the member the VPN action button reads
 * is written here; the billing part fills in the rest.
 */
data class TrialSessionState(val status: TrialState = TrialState.None) {
    fun isActive(): Boolean = status == TrialState.Active

    /** No trial was started yet (or today's daily trial is still unused). */
    fun canStartTrial(): Boolean = status == TrialState.None || status == TrialState.DailyNone
}
