/*
 * Builds one analytics event about loading a landing domain, timestamped when the object is
 * created. createParams adds its six fields on top of the base MEvent map. getLogString renders a
 * text summary of most of the same fields. The query and project number are fixed, so every
 * instance reports to the same metric.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.ig.analytics.sdk.model.MEvent

class AdwordsPostbackLandingEvent(
    private val landDomain: String,
    private var loadTime: String = "0",
    private var postbackType: String = "",
    private var gclid: String = "",
    private var message: String = "",
    private var error: Boolean = false
) : MEvent(
    "AdwordsPostbackLandingEvent",
    System.currentTimeMillis()
) {

    /**
     * The error flag is not part of this text; it goes only into the params.
     */
    override fun getLogString(): String {
        val result = StringBuilder()
        result.append("Domain: ").append(landDomain).append("\n")
        result.append("Type: ").append(postbackType).append("\n")
        result.append("GCLID: ").append(gclid).append("\n")
        result.append("LoadTime: ").append(loadTime).append("\n")
        result.append("Message: $message\n")
        return result.toString()
    }

    override fun createParams(): MutableMap<String, String> {
        // Starting from the base map keeps the base fields, and any base entry under the same key
        // is replaced by the values below.
        val result = super.createParams()
        result[KEY_LAND_DOMAIN] = landDomain
        result[KEY_LOAD_TIME] = loadTime
        result[KEY_TYPE] = postbackType
        result[KEY_GCLID] = gclid
        // Sent as the string "true" or "false".
        result[KEY_IS_ERROR] = error.toString()
        result[KEY_MESSAGE] = message
        return result
    }

    override fun getQuery() = "metric=AdwordsPostbackLandingEvent&value=1"
    override fun getProject() = 620
}

private const val KEY_TYPE = "PostBackType"

private const val KEY_LAND_DOMAIN = "Domain"

private const val KEY_GCLID = "gclid"

private const val KEY_LOAD_TIME = "LoadTime"

private const val KEY_IS_ERROR = "isError"

private const val KEY_MESSAGE = "message"
