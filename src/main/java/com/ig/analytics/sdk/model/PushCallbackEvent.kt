/*
 * Reports a push callback and its Firebase token through MEvent, stamped with the time it is
 * constructed.
 */
package com.ig.analytics.sdk.model

import io.michaelrocks.paranoid.Obfuscate

@Obfuscate
class PushCallbackEvent(
    private val token: String,
    private var message: String = ""
): MEvent("PushCallbackEvent", System.currentTimeMillis()) {
    /**
     * The token goes under the key FireBaseToken, added with the message on top of MEvent's own
     * parameters.
     */
    override fun createParams(): MutableMap<String, String> {
        return super.createParams().apply {
            put("FireBaseToken", token)
            put("message", message)
        }
    }

    override fun getQuery(): String = buildString {
        append("metric=")
        append("PushCallbacks")
        append("&value=1")
    }
}
