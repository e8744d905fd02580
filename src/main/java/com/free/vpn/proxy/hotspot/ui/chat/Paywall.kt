package com.free.vpn.proxy.hotspot.ui.chat

import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.OpenSubscriptionsDirections
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin

/** The subscriptions screen as the GPT chat opens it once the chat's trial has run out. */
class Paywall : NavDirections by OpenSubscriptionsDirections(SbsScreenLaunchOrigin.GptTrialExpiredPopup, false, false, false, false, false)
