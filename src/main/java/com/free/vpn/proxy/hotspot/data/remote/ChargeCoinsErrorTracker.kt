package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.MiscUtils
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.Tracker

internal class ChargeCoinsErrorTracker(private val domain: String, private val count: Int): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Mirrors the success event with an ERROR result, the literal "null" as account info, and
        // details from the throwable; the coin count keeps both events comparable.
        Tracker.track(AccountApiEvent(
                endpointType = AccountApiEndpointType.CHARGE_COINS,
                apiDomain = domain,
                result = AccountApiResult.ERROR,
                requestInfo = MiscUtils.concat("Coins: ", count),
                accountInfo = "null",
                errorDetails = ViewUtils2.getSimpleDetails(e)
        ))
    }
}
