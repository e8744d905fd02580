/*
 * Reports which support option a user picked as the SupportOption analytics event, adding the
 * action and a phone number to the parameters MEvent builds. The companion holds the action labels
 * and the private keys.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.ig.analytics.sdk.model.MEvent

class SupportOption(val action: String, var phoneNumber: String = "") :
        MEvent("SupportOption", System.currentTimeMillis()) {
    companion object {
        private const val KEY_PHONE_NUMBER = "phoneNumber"
        private const val KEY_TYPE = "action"

        const val ACTION_CALL_CONTINUE = "callContinue"
        const val ACTION_CALL = "call"
        const val ACTION_CHAT = "chat"
        const val ACTION_CALL_BACK = "callBack"
    }

    override fun createParams(): MutableMap<String, String> {
        val params = super.createParams()
        params[KEY_TYPE] = action
        // phoneNumber is a var, so a value set after construction is included, and the key is sent
        // even when no number was given.
        params[KEY_PHONE_NUMBER] = phoneNumber
        return params
    }

    override fun getProject(): Int {
        return 620
    }

    override fun getQuery(): String {
        return "metric=supportOption&value=1"
    }

    override fun getLogString(): String {
        val sb = StringBuilder()
        sb.append("Event: SupportOption\n")
        for ((key, value) in createParams()) {
            sb.append("$key: $value\n")
        }
        return sb.toString()
    }
}
