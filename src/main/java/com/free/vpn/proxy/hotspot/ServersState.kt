package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * Being a data class, equality and copy cover all four fields, including refreshFlag.
 */
data class ServersState(val servers: List<Server>, val isLoading: Boolean, val tutorialStep: TutorialStep?, val refreshFlag: String?) : UiState {
    companion object {
        /** A general subscriber's first visit of the session: the VIP servers tutorial's first step. */
        @JvmField val Loaded: ServersState.() -> ServersState = { copy(tutorialStep = TutorialStep.VipServersForGeneralSbsStep1) }
    }
}
