/*
 * Holds session settings and cache timing values, where any field may be null.
 */
package com.free.vpn.proxy.hotspot

data class SessionConfigs(val sessionEnabled: Boolean?, val sessionSamplingRate: Double?,
                          val sessionRestartTimeout: Int?, val cacheDuration: Int?,
                          val cacheUpdatedTime: Long?) {
}
