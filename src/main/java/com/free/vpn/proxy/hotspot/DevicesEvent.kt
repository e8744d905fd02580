package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Device

/** A one-off event the devices view model sends to its screen. */
sealed interface DevicesEvent : Marker {
    /** The account's devices were loaded. */
    data class DevicesLoaded(val result: List<Device>) : DevicesEvent

    /** The device was removed. */
    data class DeviceDeleted(val result: Device) : DevicesEvent
}
