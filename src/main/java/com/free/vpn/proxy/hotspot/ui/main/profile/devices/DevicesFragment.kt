/*
 * Shows the account's devices and lets the user delete them. Taps on a row's delete button go to
 * the view model, and its events come back to the adapter. A loaded list replaces the rows, and a
 * deleted device removes its row. The overridden properties set the screen's title, a back
 * navigation role, which extra controls appear and the content layout on TV.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.devices

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.DevicesEvent
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.FragmentDevicesBinding
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onSubscription

@AndroidEntryPoint
class DevicesFragment : Hilt_DevicesFragment(R.layout.fragment_devices) {
    override val titleResId: Int = R.string.devices
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false
    override val showSupportIcon: Boolean = true
    override val navRole: DrawerAction
        get() = DrawerAction.Back
    override val tvContentWidthFraction: Float = 0.55F
    override val tvContentGravity: Int = Gravity.CENTER_HORIZONTAL

    val vb: FragmentDevicesBinding by viewBinding(FragmentDevicesBinding::bind)
    val vm: DevicesVM by viewModels()
    /**
     * Lazy, so the fragment keeps one adapter, along with the callback it holds, when the view is
     * recreated, and onViewCreated attaches it again.
     */
    val devicesAdapter by lazy {
        DevicesAdapter {
            vm.deleteDevice(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vb.devicesList) {
            adapter = devicesAdapter
        }

        // The load starts once the handler below listens, so the list it sends is not lost.
        observeEvents(vm.event.onSubscription { vm.loadDevices() }) {
            when (it) {
                is DevicesEvent.DevicesLoaded -> {
                    devicesAdapter.setData(it.result)
                }

                is DevicesEvent.DeviceDeleted -> {
                    devicesAdapter.onDeviceDeleted(it.result)
                }
            }
        }
    }
}
