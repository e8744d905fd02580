/*
 * Drives the VPN connect path under Robolectric with real Room databases. Each test builds a
 * ConnectionManager over an app database holding one OpenVPN server. It then wraps that manager in
 * a VpnConnectionProvider that shares the same settings store and app scope, and watches the state
 * of both. Work launched in the app scope runs on the main looper, so every wait goes through
 * awaitUntil, which pumps that looper between checks.
 */
package com.free.vpn.proxy.hotspot.vpn

import android.app.Application
import android.content.Context
import android.net.NetworkCapabilities
import android.os.PowerManager
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.ConnectionManager
import com.free.vpn.proxy.hotspot.DaoArgumentCallable
import com.free.vpn.proxy.hotspot.NetworkStateMonitor
import com.free.vpn.proxy.hotspot.OpenVpnConnection
import com.free.vpn.proxy.hotspot.ServerDaoImpl
import com.free.vpn.proxy.hotspot.ServerEntity
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.TlsHttpClient
import com.free.vpn.proxy.hotspot.UiScopeHolder
import com.free.vpn.proxy.hotspot.VpnConnectionProvider
import com.free.vpn.proxy.hotspot.VpnController
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService

/** The VPN button's job as DependencyFactory joins it: VpnConnectionProvider over ConnectionManager and the connect flow. */
@RunWith(RobolectricTestRunner::class)
class VpnConnectionProviderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the whole scope, so later
     * launches in the same test still run; under Robolectric Dispatchers.Main is the main looper.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Lazy, so manager() and provider() in one test share a single SettingsStore; JUnit makes a
     * new test instance per test method, so no store outlives its test.
     */
    private val settings by lazy {
        // allowMainThreadQueries is needed because Robolectric runs the test body on the main
        // thread, where Room otherwise rejects queries.
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
    }

    /** ConnectionManager over the app database holding one stored OpenVPN server. */
    private fun manager(): ConnectionManager {
        val dao = Room.databaseBuilder(app, AppDatabase::class.java, "adnap_bd").allowMainThreadQueries().build().getServersDaoV2() as ServerDaoImpl
        // runBlocking makes sure the row is written before ConnectionManager is created from this
        // DAO.
        runBlocking {
            CoroutinesRoom.execute(dao.database, true, DaoArgumentCallable(5, dao, listOf(
                ServerEntity("de1.example", "g1", "Berlin", "DE", "Germany", "", "", "cfg", "openvpn", "", false, true, false, true, false, false, false, 10),
            )))
        }
        return ConnectionManager(app, settings, AccountRepository2(app), dao, appScope)
    }

    private fun provider(manager: ConnectionManager) = VpnConnectionProvider(
        app, manager.appSettings, settings, NetworkStateMonitor(app, appScope), TlsHttpClient(settings),
        manager, UiScopeHolder(appScope), app.getSystemService(Context.POWER_SERVICE) as PowerManager,
    )

    /** Runs the main looper (the app scope's dispatcher) until the condition holds, for up to 10 s. */
    private fun awaitUntil(condition: () -> Boolean) {
        // With 20 ms sleeps, the 10 s deadline allows at most about 500 checks, and fewer when
        // idling the looper takes time.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // A condition that is still false after the deadline fails the test here instead of
        // letting the caller go on.
        assertTrue(condition())
    }

    /** A second tap while connecting stops the connect job before the cascade starts: the state is Disabled. */
    @Test
    fun secondTapWhileConnectingCancels() {
        // A null prepare result makes VpnService.prepare report that VPN permission is already
        // granted, so no consent intent is returned.
        ShadowVpnService.setPrepareResult(null)
        val manager = manager()
        val provider = provider(manager)
        provider.toggleConnection()
        awaitUntil { provider.connectionState.value == ButtonState.Connecting }

        // This second toggle arrives while the button still shows Connecting, which is the case
        // under test.
        provider.toggleConnection()
        awaitUntil { manager.mutableConnectionState.value is VpnConnectionState.Disabled }
        awaitUntil { provider.connectionState.value == ButtonState.Disabled }
        assertTrue(!manager.connectionState.running.get())
    }

    /**
     * A cascade timeout reaching the cascade's state is passed on to the screen's events by the provider's state
     * collector (VpnStateShortcutCollector); without a paid subscription no toggle shortcut is pushed.
     */
    @Test
    fun cascadeTimeoutStateIsReportedWithoutShortcut() {
        val manager = manager()
        val provider = provider(manager)
        var error: Any? = null
        // The collector is launched before the state change so the first event is not missed;
        // idling the looper once lets it reach first() and start collecting.
        appScope.launch { error = provider.events.first() }
        ShadowLooper.idleMainLooper()

        // The error is set directly on the manager's mutable state, with no connect attempt, so
        // only the provider's collector can turn it into the event.
        manager.mutableConnectionState.value = VpnConnectionState.Error(VpnErrorType.CascadeConnectionTimeout)
        awaitUntil { error != null }
        assertEquals(VpnErrorType.CascadeConnectionTimeout, error)
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty())
    }

    /** The engine follows the server's group: OpenVPN groups, the Shadowsocks-engine groups, none for others. */
    @Test
    fun protocolIsChosenByServerGroup() {
        val manager = manager()
        // Every test server has the same fields except its group, so only the group can decide
        // which connection is created.
        fun server(group: String) = Server(city = "Berlin", country = "DE", countryName = "Germany", domain = "de1.example",
            load = 10, vip = false, isFree = true, personal = false, group = group)
        assertTrue(manager.createConnection(server("openvpn_xor")) is OpenVpnConnection)
        assertTrue(manager.createConnection(server("vless")) is VpnController)
        assertNull(manager.createConnection(server("ikev2")))
        assertNull(manager.createConnection(server("l2tp")))
        assertNull(manager.createConnection(null))
    }
}
