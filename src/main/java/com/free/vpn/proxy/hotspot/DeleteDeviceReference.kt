/*
 * Function object that hands a device to DevicesVM.deleteDevice wherever a (Device) -> Unit
 * callback is expected.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM

internal class DeleteDeviceReference(
    private val viewModel: DevicesVM,
) : (Device) -> Unit {
    override fun invoke(device: Device) {
        viewModel.deleteDevice(device)
    }
}
