/*
 * Eleven named constants, with no fields or methods.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

enum class CascadeEvent {
    Started,
    Connecting,
    Reconnecting,
    Connected,
    NextServer,
    Fail_1,
    Fail_2,
    Timeout,
    Disconnected,
    DisconnectedByUser,
    CanceledByUser
}
