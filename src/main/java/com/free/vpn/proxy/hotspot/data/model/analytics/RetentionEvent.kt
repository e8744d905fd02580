/*
 * Builds an app-launch analytics event: the name RetentionEvent and the construction time go to
 * MEvent, and createParams adds the traffic source, click id, launch counter and authorization
 * flag to the inherited parameters.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.ig.analytics.sdk.model.MEvent

class RetentionEvent(
    private val counter: Long,
    private var clickId: String = "",
    private var authorized: Boolean = false,
) : MEvent("RetentionEvent", System.currentTimeMillis()) {

    override fun createParams(): MutableMap<String, String> {
        val params = super.createParams()
        params["TrafficSourceType"] = "SEO_CN_D"
        params["clickId"] = clickId
        params["AppLaunchCounter"] = counter.toString()
        params["isAuthorized"] = authorized.toString()
        return params
    }

    override fun getProject(): Int {
        return 620
    }


    override fun getQuery(): String {
        return "metric=RetentionEvents&value=1"
    }

    /**
     * Rebuilds the map through createParams, so each logged line matches a reported key and value.
     */
    override fun getLogString(): String {
        val sb = StringBuilder()
        sb.append("Event: RetentionEvent\n")
        for ((key, value) in createParams()) {
            sb.append("$key: $value\n")
        }
        return sb.toString()
    }
}
