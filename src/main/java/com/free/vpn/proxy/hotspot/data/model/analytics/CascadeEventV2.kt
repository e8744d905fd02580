/*
 * The same eleven constants as CascadeEvent, in the same order and with the same ordinals.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

enum class CascadeEventV2 {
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
