/*
 * Records a tap on a support action as the SupportTappedEvent analytics event. It adds the action
 * label, the subscription status name, the login flag and, when present, the user's login to the
 * inherited parameters. The companion constants are the action labels that callers pass in.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import android.text.TextUtils
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.ig.analytics.sdk.model.MEvent

data class SupportEvent(
    val action: String,
    val subscriptionStatus: SubscriptionStatus,
    val login: Boolean,
    val userLogin: String?,
) : MEvent("SupportTappedEvent", System.currentTimeMillis()) {

    companion object {
        const val SUPPORT_ACTION_START_CHAT = "Start chat"
        const val SUPPORT_ACTION_SUPPORT_BUTTON = "Support button"
        const val SUPPORT_ACTION_GET_REFUND_SUPPORT = "Support refund"
        const val SUPPORT_ACTION_GET_REFUND_MAIN = "Get refund"
    }

    override fun createParams(): MutableMap<String, String> {
        val params = super.createParams()
        params["action"] = action
        params["subscriptionStatus"] = subscriptionStatus.name
        // The login flag is sent under the key entered, not login.
        params["entered"] = login.toString()
        if (userLogin != null) {
            // check if it is a phone number, if it is - use phone, else - email
            val isPhone = TextUtils.isDigitsOnly(userLogin)
            params[if (isPhone) "phone" else "email"] = userLogin
        }
        return params
    }

    override fun getProject(): Int {
        return 620
    }


    override fun getQuery(): String {
        return "metric=SupportTapped&value=1"
    }

    override fun getLogString(): String {
        val sb = StringBuilder()
        sb.append("SupportTappedEvent:\n")
        for ((key, value) in createParams()) {
            sb.append("$key: $value\n")
        }
        return sb.toString()
    }
}
