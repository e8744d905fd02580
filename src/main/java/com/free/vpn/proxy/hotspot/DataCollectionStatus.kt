/*
 * Groups performance and crashlytics collection states with a session sampling rate.
 */
package com.free.vpn.proxy.hotspot

data class DataCollectionStatus(
    val performance: DataCollectionState,
    val crashlytics: DataCollectionState,
    val sessionSamplingRate: Double
)
