/*
 * Reports one app launch with a launch counter, a click id and an authorization flag, added to the
 * base MEvent params along with a fixed traffic source type.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.ig.analytics.sdk.model.MEvent

class AppLaunchEvent(
    private val counter: Long,
    private var clickId: String = "",
    private var authorized: Boolean = false
) : MEvent(
    "AppLaunchEvent",
    System.currentTimeMillis()
) {

    override fun createParams(): MutableMap<String, String> {
        val result = super.createParams()
        result[APP_SOURCE_TYPE] = "SEO_CN_D"
        result[KEY_CLICK_ID] = clickId
        result[KEY_OPEN_COUNTER] = counter.toString()
        result[KEY_AUTHORIZED] = authorized.toString()
        return result
    }

    /**
     * Built from createParams, so the log always matches what is sent, base fields included.
     */
    override fun getLogString(): String {
        val result = StringBuilder("Event: AppLaunchEvent\n")
        for ((key, value) in createParams()) {
            result.append("$key: $value\n")
        }
        return result.toString()
    }

    override fun getProject() = 620

    override fun getQuery() = "metric=AppLaunchEvents&value=1"
}
