package com.free.vpn.proxy.hotspot.account

import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.DevicesEvent
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicesVMTest {

    @Test
    fun deviceWithoutTokenIsDeletedAtOnceWithoutTheServer() {
        val settings = AccountRepository2(ApplicationProvider.getApplicationContext())
        val other = Device(email = "a@example.org", aToken = "t1", deviceName = "phone")
        val local = Device(email = "a@example.org", aToken = null, deviceName = "tablet")
        settings.saveAccount(Account(arrayListOf(other, local), null, "token", "", ""))
        val vm = DevicesVM(settings)
        val events = mutableListOf<DevicesEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { vm.event.collect { events += it } }

        vm.deleteDevice(local)

        assertEquals(listOf<DevicesEvent>(DevicesEvent.DeviceDeleted(local)), events)
        scope.cancel()
    }
}
