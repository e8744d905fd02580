package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * The VPN screen's state (VpnVM): what the button/state view show, the VIP status, the chosen
 * server and the tutorial step in progress, if any. DefaultStateFactory builds the first one.
 */
data class ScreenState(
    val viewState: BoostViewState,
    val vipStatus: VipStatus,
    val server: Server?,
    val tutorialStep: TutorialStep?
)
