/*
 * Analytics event for one step of the app update flow, from config sync and file download through
 * verification and user prompts to final success. The action is meant to be one of the companion
 * constants, while message, config and time are mutable and can be filled in after construction.
 * createParams layers these fields over the base map, and getLogString prints that same map, so
 * any key added there also shows up in the log.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.formatTimePassed
import com.ig.analytics.sdk.model.MEvent

data class UpdateEvent(
    val action: String,
    var message: String = "",
    var config: UpdateConfig? = null,
    var time: Long = 0L,
) : MEvent("UpdateEvent", System.currentTimeMillis()) {
    companion object {

        // Update check events
        const val UPDATE_CONFIG_SYNC_STARTED = "CONFIG_SYNC_STARTED"
        const val UPDATE_CONFIG_SYNC_SUCCESS = "CONFIG_SYNC_SUCCESS"
        const val UPDATE_CONFIG_SYNC_ERROR = "CONFIG_SYNC_ERROR"

        // Update file events
        const val UPDATE_FILE_DOWNLOAD_STARTED = "FILE_DOWNLOAD_STARTED"
        const val UPDATE_FILE_DOWNLOAD_SUCCESS = "FILE_DOWNLOAD_SUCCESS"
        const val UPDATE_FILE_DOWNLOAD_ERROR = "FILE_DOWNLOAD_ERROR"

        // UI events
        const val UPDATE_BADGE_SHOW = "BADGE_SHOW"
        const val UPDATE_DIALOG_SHOW = "DIALOG_SHOW"
        const val UPDATE_DIALOG_CANCELED = "DIALOG_CANCELED"

        // Update file verification events
        const val UPDATE_FILE_VERIFICATION_SUCCESS = "FILE_VERIFICATION_SUCCESS"
        const val UPDATE_FILE_VERIFICATION_FAILED = "FILE_VERIFICATION_FAILED"

        const val UPDATE_NOTIFICATION_SHOW = "NOTIFICATION_SHOW"
        const val UPDATE_DIALOG_START_UPDATE_CLICKED = "DIALOG_START_UPDATE_CLICKED"

        // Update success
        const val UPDATE_SUCCESS = "UPDATE_SUCCESS"
    }

    override fun getProject(): Int = 620

    override fun getQuery(): String = "metric=UpdateEvent&value=1"

    override fun createParams(): MutableMap<String, String> {
        // Keys put below replace any key of the same name already in the base map.
        return super.createParams().apply {
            put("action", action)
            put("message", message)
            // With no config, only action and message are added, and timePassed is skipped even
            // when time is set.
            config?.let {
                put("isCritical", it.critical.toString())
                put("updateVersion", it.version)
                put("updateVersionCode", it.versionCode.toString())
                put("updateLink", it.link)

                // A time of zero (the default) or less leaves timePassed out.
                time.takeIf { it > 0 }?.let {
                    put("timePassed", time.formatTimePassed())
                }
            }
        }
    }

    override fun getLogString(): String {
        // Each entry becomes one "key: value" line, in the map's own iteration order.
        val sb = StringBuilder("UpdateEvent:\n")
        for ((key, value) in createParams()) {
            sb.append("$key: $value\n")
        }
        return sb.toString()
    }

}
