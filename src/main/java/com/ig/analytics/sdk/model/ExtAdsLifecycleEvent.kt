/*
 * Records one external-ad lifecycle step for the analytics pipeline through MEvent, stamped with
 * the time it is constructed. Its four fields feed both a readable log string and the parameter
 * map added on top of MEvent's own params.
 */
package com.ig.analytics.sdk.model

import io.michaelrocks.paranoid.Obfuscate

@Obfuscate
open class ExtAdsLifecycleEvent(
    private val eventName: String,
    private var result: CheckResult = CheckResult.UNDEFINED,
    private var message: String = "",
    private var sessionId: String = ""
): MEvent("ExtAdsLifecycleEvent", System.currentTimeMillis()) {
    override fun getLogString(): String {
        return buildString {
            append("Event: $eventName\n")
            append("Result: ${result.name}\n")
            append("Message: $message\n")
            append("SessionId: $sessionId\n")
        }
    }

    override fun createParams(): MutableMap<String, String> {
        return super.createParams().apply {
            put("eventName", eventName)
            put("result", result.name)
            put("message", message)
            put("sessionId", sessionId)
        }
    }

    /**
     * The query ignores every field, so each instance counts once under the same
     * ExtAdSessionTracking metric.
     */
    override fun getQuery(): String = buildString {
        append("metric=")
        append("ExtAdSessionTracking")
        append("&value=1")
    }
}
