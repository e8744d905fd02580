/*
 * Lists connection progress, failure, traffic and session event kinds as plain enum constants.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

enum class Event {
    Connecting,
    Connected,
    Fail_1,
    Fail_2,
    Disconnected,
    Cancel,
    PageLoadTime,
    TrafficStatsResult,
    SessionEnd
}
