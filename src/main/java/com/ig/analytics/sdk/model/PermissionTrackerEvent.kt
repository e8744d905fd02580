/*
 * Reports one permission-tracking event through MEvent, stamped with the time it is constructed.
 * Callers pass either a raw event name or a PermissionTrackerState, whose nameState the secondary
 * constructor forwards. All four fields go into the parameter map, but the log string shows only
 * the name.
 */
package com.ig.analytics.sdk.model

import io.michaelrocks.paranoid.Obfuscate

@Obfuscate
class PermissionTrackerEvent(
    private val eventName: String,
    private val message: String = "",
    private val number: Int = 0,
    private val cleanType: CleanType = CleanType.UNDEFINED
): MEvent("PermissionTrackerEvent", System.currentTimeMillis()) {
    private val EVENT_NAME = "eventName"
    private val MESSAGE = "message"
    private val CLEAN_TYPE = "cleanType"
    private val NUMBER = "number"

    /**
     * The defaults match the primary constructor, so PermissionTrackerEvent(state) sends an empty
     * message, number 0 and cleanType UNDEFINED.
     */
    constructor(
        event: PermissionTrackerState,
        message: String = "",
        number: Int = 0,
        cleanType: CleanType = CleanType.UNDEFINED
    ): this(eventName = event.nameState, message = message, number = number, cleanType = cleanType)

    override fun createParams(): MutableMap<String, String> {
        return super.createParams().apply {
            put(EVENT_NAME, eventName)
            put(MESSAGE, message)
            put(CLEAN_TYPE, cleanType.key)
            put(NUMBER, number.toString())
        }
    }

    override fun getLogString(): String {
        return buildString {
            append("Event: $eventName\n")
        }
    }

    override fun getQuery(): String = buildString {
        append("metric=")
        append("PermissionTrackerEvent")
        append("&value=1")
    }
}
