/*
 * Base class for analytics events. Each instance gets a random uuid and a creation time. Its
 * params map starts with the event id, the type, a formatted date and a timestamp in seconds.
 * Subclasses supply projectId and tableName, and tableName builds query. applyParams merges extra
 * entries and overwrites any keys that match.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.base

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.toUtcMillis
import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class AnalyticsEvent(
    val name: String,
) {

    val uuid: String = UUID.randomUUID().toString()

    val createTime = System.currentTimeMillis()

    open val shouldApplyStaticParams: Boolean = true

    /**
     * Property initializers run in the order they are declared, so this must stay below uuid and
     * createTime, or it would read them before they are set.
     */
    open val params: MutableMap<String, String> = mutableMapOf<String, String>().apply {
        put(PARAM_EVENT_ID, uuid)
        put(PARAM_TYPE, name)
        put(PARAM_DATE, ViewUtils2.sanitizeText(ColorResolver.formatTimestamp(createTime, "yyyy-MM-dd HH:mm:ss")))
        // The toUtcMillis result is cut down to whole seconds, so 1999 ms gives "1".
        put(
            KEY_TIMESTAMP,
            TimeUnit.MILLISECONDS.toSeconds(toUtcMillis(createTime)).toString()
        )
    }

    val query: String
        get() = "metric=$tableName&value=1"

    open fun applyParams(newParams: Map<String, String>) {
        params.putAll(newParams)
    }

    abstract val projectId: Int

    abstract val tableName: String

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("$name\n")
        params.forEach { (key, value) ->
            sb.append("$key: $value\n")
        }
        return sb.toString()
    }

    companion object {
        private const val PARAM_EVENT_ID = "eventId"
        private const val PARAM_TYPE = "type"
        private const val PARAM_DATE = "at"
        private const val KEY_TIMESTAMP = "ts"
        private const val PARAM_METRIC = "metric"
        private const val PARAM_QUERY = "query"
        private const val PARAM_VALUE = "value"
    }
}
