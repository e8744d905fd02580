/*
 * Loads the list of devices and deletes devices, and sends each result to the screen as an event.
 * Loading runs in a coroutine in the view model scope and sends DevicesLoaded with the result.
 * Deleting with a token calls the server on an IO thread. On success, back on the main thread, it
 * removes the device from local settings before sending DeviceDeleted, so the stored list already
 * matches when the screen updates.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.devices

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import com.free.vpn.proxy.hotspot.DevicesEvent
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.EventsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber

class DevicesVM(private val settings: AppSettings) : EventsViewModel<DevicesEvent>() {

    fun loadDevices() {
        viewModelScope.launch {
            val devices = AccountRepository.getDevices()
            emitEvent(DevicesEvent.DevicesLoaded(devices))
        }
    }

    fun deleteDevice(device: Device) {
        device.aToken?.let {
            // settings must be an AppSettingsEditor in both branches, or the cast throws
            // ClassCastException.
            bindToLifecycle(
                AccountRepository.deleteDevice(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        (settings as AppSettingsEditor).removeDevice(device)
                        emitEvent(DevicesEvent.DeviceDeleted(device))
                    }, { error -> handleError(error) })
            )
        } ?: run {
            // No remote token: the device is only removed locally
            (settings as AppSettingsEditor).removeDevice(device)
            emitEvent(DevicesEvent.DeviceDeleted(device))
        }
    }

    // A failed server delete is only logged; the device stays in the list.
    private fun handleError(error: Throwable) {
        Timber.e(error)
    }
}
