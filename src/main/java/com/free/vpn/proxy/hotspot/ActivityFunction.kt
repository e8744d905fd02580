package com.free.vpn.proxy.hotspot

import androidx.activity.ComponentActivity
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus

/**
 * One-argument callback whose behaviour is picked by [kind]; [receiver] is the object it acts on.
 */
class ActivityFunction(private val receiver: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A true from the throttled back-stack subject of NewBaseActivity goes back one step.
            7 -> if (value == true) (receiver as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // The support chat's unread count goes onto the toolbar's support badge.
            17 -> (receiver as ToolbarController).toolbarLayout.btnSupportMenu.setBadgeCounter((value as Int?) ?: 0)
            // VpnVM: the tutorial step in progress goes into the VPN screen's state.
            19 -> return (value as ScreenState).copy(tutorialStep = receiver as TutorialStep?)
            // VpnVM: the VIP status goes into the VPN screen's state.
            21 -> return (value as ScreenState).copy(vipStatus = receiver as VipStatus)
            else -> throw AssertionError(kind)
        }
        return Unit
    }
}
