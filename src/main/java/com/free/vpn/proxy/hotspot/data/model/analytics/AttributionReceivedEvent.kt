/*
 * Reports that attribution data arrived. Each of the three values is sent only if it is not blank.
 * A received flag records whether a click id was present.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.StringReplaceUtils
import com.ig.analytics.sdk.model.MEvent

class AttributionReceivedEvent(
    private val clickId: String,
    private val utmTerm: String,
    private val trafficSource: String
) : MEvent(
    "AttributionReceivedEvent",
    System.currentTimeMillis()
) {

    override fun createParams(): MutableMap<String, String> {
        val result = super.createParams()
        // Blank values are left out of the map, not sent as empty strings.
        clickId.takeIf { !StringReplaceUtils.isBlank(it) }?.let { result[KEY_CLICK_ID] = it }
        utmTerm.takeIf { !StringReplaceUtils.isBlank(it) }?.let { result[KEY_UTM_TERM] = it }
        trafficSource.takeIf { !StringReplaceUtils.isBlank(it) }?.let { result[KEY_TRAFFIC_SOURCE] = it }
        // Always present. For example, clickId "" with utmTerm "x" sends utmterm=x and
        // received=false, with no clickId key.
        result[KEY_CLICK_ID_RECEIVED] = (!StringReplaceUtils.isBlank(clickId)).toString()
        return result
    }

    override fun getLogString(): String {
        val result = StringBuilder("Event: AttributionReceivedEvent\n")
        for ((key, value) in createParams()) {
            result.append("$key: $value\n")
        }
        return result.toString()
    }

    override fun getQuery() = "metric=AttributtionReceivedEvent&value=1"
    override fun getProject() = 620

}
