/*
 * Records the steps of a permission request flow as analytics events. Each Permission constant
 * reports itself through track, which wraps it in a new PermissionEvent and hands it to Tracker.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.ig.analytics.sdk.Tracker
import com.ig.analytics.sdk.model.MEvent

class PermissionEvent(private val event: Permission) : MEvent("PermissionEvent", System.currentTimeMillis()) {

    override fun createParams(): MutableMap<String, String?> {
        return super.createParams().also { p ->
            p["event"] = event.name
        }
    }

    /**
     * The log line shows only the step name, not the full parameter map.
     */
    override fun getLogString(): String {
        return buildString {
            append("Event: ${event.name}\n")
        }
    }

    /**
     * getProject is not overridden here, so the value from MEvent applies.
     */
    override fun getQuery(): String {
        return "metric=CleanPermissionEvent&value=1"
    }

    enum class Permission {
        START_POPUP,
        CANCEL_POPUP,

        START_CHECKING_SERVICE,
        POPUP_OK,

        START_OVERLAY_REQUEST,
        START_POWER_REQUEST,
        START_POWER_HELP,

        POWER_GRANTED,
        POWER_DENIED,
        OVERLAY_GRANTED,
        OVERLAY_DENIED;

        fun track() {
            Tracker.track(PermissionEvent(this))
        }
    }

}
