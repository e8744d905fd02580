/*
 * Gathers valid iperf events and computes the average speed, the median speed and the total
 * transfer from them on each read; events that addEvent rejects count in none of these.
 */
package com.free.vpn.proxy.hotspot.data.model.servertest.iperf

import com.free.vpn.proxy.hotspot.CollectionUtils2
import com.free.vpn.proxy.hotspot.ColorResolver

class IperfResult {

    private val events: MutableList<IperfReportEvent> = ArrayList()
    var errorMessage: String? = null
    var isError = false

    fun addEvent(event: IperfReportEvent) {
        if (event.isValid) {
            events.add(event)
        }
    }

    val averageSpeed
        get() = CollectionUtils2.average(events.map { it.speedBytes }).toLong()

    val medianSpeed
        get() = ColorResolver.median(events.map { it.speedBytes }).toLong()

    val totalTransferredData
        get() = events.sumOf { it.transfer }
}
