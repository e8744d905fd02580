/*
 * Identifies one app session with a random UUID and its creation time, and offers the elapsed time
 * and a counter for numbering actions. getMetricParams returns the UUID, the start time and the
 * elapsed time as sanitized readable strings.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.app_session

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.MapFactory
import com.free.vpn.proxy.hotspot.ViewUtils2
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class AppSession {

    val sessionUUID = UUID.randomUUID().toString()
    val sessionInitTime = System.currentTimeMillis()
    private val _actionCounter: AtomicInteger = AtomicInteger(0)

    /**
     * Recomputed from the wall clock on every read, so it goes negative if the system clock is
     * moved back before the start time.
     */
    val sessionTimePassed: Long get() = System.currentTimeMillis() - sessionInitTime

    /**
     * Each read returns the current count and then increments it: the first read gives 0 and the
     * next gives 1. Reading it only to display it also uses up a number.
     */
    val actionCounter: Int get() = _actionCounter.getAndIncrement()

    fun getMetricParams(): Map<String, String> = MapFactory.mapOfPairs(
        K_SESSION_UUID to sessionUUID,
        K_SESSION_INIT_TIME to getSessionInitTimeReadable(),
        K_SESSION_TIME_PASSED to getSessionTimePassedReadable(),
    )

    fun getSessionInitTimeReadable(): String = ViewUtils2.sanitizeText(
        ColorResolver.formatTimestamp(sessionInitTime, "HH:mm:ss:SSS")
    )

    fun getSessionTimePassedReadable(): String = ViewUtils2.sanitizeText(
        ColorResolver.formatDuration(sessionTimePassed)
    )

    companion object {
        private const val K_SESSION_UUID = "sessionUUID"
        private const val K_SESSION_INIT_TIME = "sessionInitTime"
        private const val K_SESSION_TIME_PASSED = "sessionTimePassed"
    }
}
