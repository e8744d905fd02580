package com.free.vpn.proxy.hotspot.vpn

import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.OpenVpnConnection
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OpenVpnConnectionTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun connection(config: String) = OpenVpnConnection(
        app,
        Server(city = "Berlin", country = "DE", countryName = "Germany", domain = "de1.example", load = 10,
            config = config, vip = false, isFree = true, personal = false),
        { Pair("user", "pass") },
        ServersCascadeConfig(),
    )

    /**
     * The engine's states reach the app's connection: with the OpenVPN service bound, the engine reporting
     * connected makes the connection Connected, and the app's disconnect stops the engine and ends Disabled.
     */
    @Test
    fun engineConnectedThenAppDisconnect() {
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, OpenVPNService::class.java), OpenVPNService().LocalBinder(),
        )
        val connection = connection("")
        connection.startConnection()
        ShadowLooper.idleMainLooper()
        assertTrue(connection.vpnService != null)

        ProfileManager.startVpn(app, VpnProfile("de1.example"), true, false)
        assertEquals(VpnConnectionState.Connected, connection.connectionState.value)

        connection.disconnect()
        assertNull(OpenVPNService.runningProfile)
        assertTrue(connection.connectionState.value is VpnConnectionState.Disabled)
        connection.unbindVpnService()
    }

    /**
     * A server config that is no OpenVPN config (here one kept encrypted) builds no profile: the connect request ends in
     * VpnServiceError "Failed to build profile!" and starts nothing on the engine.
     */
    @Test
    fun unreadableConfigEndsInVpnServiceError() {
        val connection = connection("bm90LWEtY2lwaGVy")
        connection.startConnection()
        val state = connection.connectionState.value
        assertTrue(state is VpnConnectionState.Error)
        assertEquals(VpnErrorType.VpnServiceError, (state as VpnConnectionState.Error).errorType)
        assertEquals("Failed to build profile!", state.message)
        assertNull(OpenVPNService.runningProfile)
        connection.unbindVpnService()
    }
}
