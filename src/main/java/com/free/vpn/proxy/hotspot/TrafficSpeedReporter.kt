package com.free.vpn.proxy.hotspot

import android.net.TrafficStats
import kotlinx.coroutines.delay

/**
 * Once a second computes how many bytes were received and sent since the previous tick
 * and passes the formatted text to [onSpeedChanged].
 */
class TrafficSpeedReporter(
    private val onSpeedChanged: (String) -> Unit,
    private val trafficStats: TrafficStatsTracker
) {

    suspend fun run() {
        while (true) {
            // The wait comes first, so each tick measures about one second of traffic since the
            // totals were last stored.
            delay(1000L)
            System.currentTimeMillis()
            val totalRxBytes = TrafficStats.getTotalRxBytes()
            val totalTxBytes = TrafficStats.getTotalTxBytes()
            val rxDelta = totalRxBytes - trafficStats.lastRxBytes
            val txDelta = totalTxBytes - trafficStats.lastTxBytes
            // Storing the totals makes the next tick count only the bytes moved after this point.
            trafficStats.lastRxBytes = totalRxBytes
            trafficStats.lastTxBytes = totalTxBytes
            val context = trafficStats.context
            val rxLabel = context.getString(2132018102)
            val rxText = trafficStats.formatSpeed(rxDelta)
            val txLabel = context.getString(2132018097)
            val txText = trafficStats.formatSpeed(txDelta)
            onSpeedChanged("$rxLabel $rxText; $txLabel $txText")
        }
    }
}
