/*
 * Collects parsed ping lines and computes the average and median time, the loss and the total
 * bytes from them on every read; a set resultStats overrides the per-line loss estimate.
 */
package com.free.vpn.proxy.hotspot.data.model.servertest.icmp

import com.free.vpn.proxy.hotspot.CollectionUtils2
import com.free.vpn.proxy.hotspot.ColorResolver
import kotlin.math.abs

class IcmpResult {

    private val events: MutableList<IcmpReportEvent> = ArrayList()
    var isError = false
    var errorMessage: String? = ""
    var resultStats: IcmpStats? = null

    fun addEvent(event: IcmpReportEvent?) {
        if (event != null) {
            events.add(event)
        }
    }

    /**
     * Averages every added event, so a -1 time from an unparsed line is included.
     */
    val averagePingTime
        get() = CollectionUtils2.average(events.map { it.timeMillis }).toLong()

    val medianPingTime
        get() = ColorResolver.median(events.map { it.timeMillis }).toLong()

    val packageLoss
        get() = run {
            // With no stats, 10 events with 2 errors give 20, and no events give 100.
            resultStats?.packageLoss ?: if (events.isEmpty()) 100F else abs(events.filter { it.isError }.size * 100f / events.size)
        }

    val totalBytes
        get() = events.sumOf { it.bytes }
}
