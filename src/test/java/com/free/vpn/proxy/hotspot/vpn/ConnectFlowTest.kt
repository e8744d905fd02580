package com.free.vpn.proxy.hotspot.vpn

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.free.vpn.proxy.hotspot.AllServersListType
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.RecommendedServersListType
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.User
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialItemConfig
import com.free.vpn.proxy.hotspot.databinding.TutorialOverlayBinding
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.support.tapAtCentre
import com.free.vpn.proxy.hotspot.ui.components.dialog.RatingDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.servers.ServersAdapter
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerFragment
import com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.github.shadowsocks.Core
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Connecting as the user does from MainActivity, with servers given to the backend stand-in: the VPN screen's server
 * row opens the servers list (its VIP step closed by Next or Skip lets the screen go), a country its cities, a city returns to the VPN screen (the
 * "Optimal server" row to the least-loaded server); Connect reaches the engine
 * stand-ins (OpenVPN, Shadowsocks, connected once the public IP is the server's), Disconnect asks for a rating; a refused consent and no servers show their messages.
 * A trial user's first Connect sets the VIP-trial step, the second (no server chosen) connects to the least-loaded server,
 * which the server row and the notification name; a cascade that times out shows its message.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectFlowTest {
    private val backend = SupportBackend()
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()

    private val component get() = app.generatedComponent() as com.free.vpn.proxy.hotspot.AppComponent

    private fun signIn(subscription: Subscription) =
        (component.appSettings.get() as AccountRepository2).saveAccount(Account(ArrayList(), subscription, "t", "l", "p").apply { user = User().also { u -> u.email = "a@b.c" } })

    private fun server(form: String) = backend.post("admin/server", "server_load=5&is_free=1&$form")

    @Before
    fun setUp() {
        ConfigStore.setSplashShowed() // a returning user: no first-launch tutorial
        ConfigStore.prefs.edit().putString("int_api_urls", "[\"${backend.base}\"]").putString("ip_urls", "[\"${backend.base}ip\"]").commit()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OpenVPNService::class.java), OpenVPNService().LocalBinder())
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        signIn(Subscription.default())
    }

    @After
    fun tearDown() {
        backend.stop()
        // ConfigStore outlives the test in this JVM
        ConfigStore.prefs.edit().remove("int_api_urls").remove("ip_urls").commit()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    /** Taps, as a finger does, the row of the list whose server is in [city] (or, with no city, of [country]). */
    private fun tapRow(activity: MainActivity, list: RecyclerView, adapter: ServersAdapter, country: String, city: String? = null) {
        val position = adapter.viewModels.indexOfFirst { it.server?.country == country && (city == null || it.server?.city == city) }
        tapAtCentre(activity, list.findViewHolderForAdapterPosition(position)!!.itemView)
        ShadowLooper.idleMainLooper()
    }

    private fun waitWithClock(done: () -> Boolean) {
        repeat(100) { if (!done()) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        assertTrue(done())
    }

    /** The servers screen's General and VIP lists, once both have their rows. */
    private fun serverPages(activity: MainActivity): List<ServersPagerFragment> {
        lateinit var pages: List<ServersPagerFragment>
        waitFor {
            pages = activity.screen().childFragmentManager.fragments.filterIsInstance<ServersPagerFragment>()
            pages.size == 2 && pages.all { it.serversAdapter.viewModels.size > 1 }
        }
        return pages
    }

    /**
     * From the VPN screen: server row, the country, then the city; back on the VPN screen. The servers screen opens twice
     * with a General subscriber's VIP step (shown once a run of the app: the run's flag is cleared, as on a new run): after
     * [stepButton] (a finger's tap) the overlay is gone and the drawer shut; the first time Back leaves the screen, the second a row's tap.
     */
    private fun choose(activity: MainActivity, country: String, city: String, stepButton: (TutorialOverlayBinding) -> View) {
        for (back in listOf(true, false)) {
            (component.appSettings.get() as AccountRepository2).sandboxSwitchEnabled = false
            val row = (activity.screen() as VpnFragment).vb.serverContainer
            assertTrue(row.width > 0 && row.height > 0)
            row.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.serversFragment, activity.navController.currentDestination!!.id)
            val overlay = activity.vb.tutorialOverlay
            waitWithClock { overlay.root.visibility == View.VISIBLE }
            tapAtCentre(activity, stepButton(overlay))
            waitWithClock { overlay.root.visibility == View.GONE }
            assertFalse(activity.drawerLayout!!.isDrawerOpen(GravityCompat.START))
            if (!back) break
            activity.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
        }
        val pages = serverPages(activity)
        fun countries(type: Any) = pages.first { it.listType == type }.serversAdapter.viewModels.mapNotNull { it.server?.country }
        assertEquals(listOf("DE", "ES", "FR"), countries(AllServersListType).sorted())
        assertEquals(listOf("JP", "US"), countries(RecommendedServersListType).sorted())
        // the General/VIP tabs and the pull-to-refresh lie whole within the window, the tabs at a tab's height
        val window = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
        val servers = (activity.screen() as CountryServersFragment).vb
        for (v in listOf(servers.tabLayout, servers.refreshLayout)) assertTrue(Rect().let { v.getGlobalVisibleRect(it) && window.contains(it) && it.height() == v.height })
        assertTrue(servers.tabLayout.height in 1..(72 * activity.resources.displayMetrics.density).toInt())
        tapAtCentre(activity, servers.tabLayout.getTabAt(0)!!.view) // the General tab: Skip turns to the VIP tab
        waitWithClock { servers.pager.currentItem == 0 && servers.pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        val general = pages.first { it.listType == AllServersListType }
        tapRow(activity, general.requireView() as RecyclerView, general.serversAdapter, country)
        assertEquals(R.id.cityServersFragment, activity.navController.currentDestination!!.id)
        val cities = activity.screen() as CityServersFragment
        waitFor { cities.serversAdapter.viewModels.isNotEmpty() }
        tapRow(activity, cities.vb.serversList, cities.serversAdapter, country, city)
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
    }

    private fun MainActivity.button() = findViewById<TextView>(R.id.btnVpnAction)

    /** Launches the app; the device's network (with internet) then comes up. */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** The first tap of a General subscriber offers VIP (once); back on the VPN screen, the next tap connects. */
    private fun tapPastVipOffer(activity: MainActivity) {
        activity.button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.subscriptionFragment, activity.navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        Thread.sleep(600)
        activity.button().performClick()
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun chooseConnectDisconnectOnBothEngines() {
        server("domain_name=de1.test&country=DE&country_name=Germany&city=Berlin&server_type=openvpn&server_load=1") // the least loaded
        server("domain_name=de2.test&country=DE&country_name=Germany&city=Munich&server_type=openvpn")
        server("domain_name=es1.test&country=ES&country_name=Spain&city=Madrid&server_type=ovpnxortcp")
        server("domain_name=127.0.0.1&country=FR&country_name=France&city=Paris&server_type=shadowsocks")
        server("domain_name=jp1.test&country=JP&country_name=Japan&city=Tokyo&server_type=openvpn&is_vip=1")
        server("domain_name=us1.test&country=US&country_name=United States&city=New York&server_type=openvpn&is_vip=1")
        ShadowVpnService.setPrepareResult(null)
        app.syncServers()
        val activity = launch()
        activity.settingsStore.tutorialConfig = TutorialConfig("Done", "完成", listOf(TutorialItemConfig("vip_servers_for_general_sbs_step2", "Next", description = "VIP servers")))
        val vpn = activity.screen() as VpnFragment
        val connect = activity.button().text.toString()
        val hint = vpn.stateView.view.findViewById<TextView>(R.id.title)
        /** Connect reaches the OpenVPN engine with [domain]; Disconnect, then its rating is closed and the hint names [city] again. */
        fun connectAndDisconnect(domain: String, city: String) {
            Thread.sleep(600)
            activity.button().performClick()
            waitFor { activity.button().text.toString() == "Disconnect" }
            assertEquals(listOf(domain, "1194"), OpenVPNService.runningProfile!!.options["remote"])
            Thread.sleep(600)
            activity.button().performClick()
            waitFor { activity.button().text.toString() == connect }
            (vpn.parentFragmentManager.findFragmentByTag("RatingDialog") as RatingDialog).dismiss()
            waitWithClock { hint.text.toString() == city }
        }

        choose(activity, "DE", "Munich") { it.nextButton }
        waitFor { vpn.vb.countryName.text.toString() == "Germany" }
        tapPastVipOffer(activity)
        waitFor { activity.button().text.toString() == "Disconnect" }
        assertEquals(listOf("de2.test", "1194"), OpenVPNService.runningProfile!!.options["remote"])

        Thread.sleep(600)
        activity.button().performClick()
        waitFor { activity.button().text.toString() == connect }
        val rating = vpn.parentFragmentManager.findFragmentByTag("RatingDialog") as RatingDialog
        assertEquals("de2.test", rating.requireArguments().getString("server_ip"))
        rating.dismiss()

        // an ovpnxortcp server connects through the OpenVPN engine too
        choose(activity, "ES", "Madrid") { it.nextButton }
        waitFor { vpn.vb.countryName.text.toString() == "Spain" }
        connectAndDisconnect("es1.test", "Madrid")

        choose(activity, "FR", "Paris") { it.skipButton }
        waitFor { vpn.vb.countryName.text.toString() == "France" }
        // the "Optimal server" row forgets Paris: the least-loaded server a General subscriber may use is shown and connected
        vpn.vb.serverContainer.performClick()
        ShadowLooper.idleMainLooper()
        val pages = serverPages(activity)
        val general = pages.first { it.listType == AllServersListType }
        tapAtCentre(activity, (general.requireView() as RecyclerView).findViewHolderForAdapterPosition(general.serversAdapter.viewModels.indexOfFirst { it.isOptimal })!!.itemView)
        waitFor { vpn.vb.countryName.text.toString() == "Germany" }
        connectAndDisconnect("de1.test", "Berlin")
        // a server chosen afterwards is taken
        choose(activity, "FR", "Paris") { it.skipButton }
        waitFor { vpn.vb.countryName.text.toString() == "France" }
        Thread.sleep(600)
        activity.button().performClick()
        // the Shadowsocks engine starts with the server's config; the public IP (as the stand-in sees it) is the server's
        waitFor { activity.button().text.toString() == "Disconnect" }
        assertTrue(Core.currentProfile!!.endsWith("@127.0.0.1:8388"))
    }

    @Test
    fun serversScreenRecreatedKeepsItsTwoListsAndTheirRows() {
        server("domain_name=de1.test&country=DE&country_name=Germany&city=Berlin&server_type=openvpn")
        server("domain_name=jp1.test&country=JP&country_name=Japan&city=Tokyo&server_type=openvpn&is_vip=1")
        app.syncServers()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        (controller.get().screen() as VpnFragment).vb.serverContainer.performClick()
        ShadowLooper.idleMainLooper()
        serverPages(controller.get())
        controller.recreate() // a rotation
        val activity = controller.get()
        val pages = serverPages(activity)
        fun countries(type: Any) = pages.first { it.listType == type }.serversAdapter.viewModels.mapNotNull { it.server?.country }
        assertEquals(listOf("DE"), countries(AllServersListType))
        assertEquals(listOf("JP"), countries(RecommendedServersListType))
        val general = pages.first { it.listType == AllServersListType }
        tapRow(activity, general.requireView() as RecyclerView, general.serversAdapter, "DE")
        assertEquals(R.id.cityServersFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun refusedConsentAndNoServersShowTheirMessages() {
        val activity = launch()
        val connect = activity.button().text.toString()
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        tapPastVipOffer(activity)
        val consent = shadowOf(activity)
        waitFor { consent.peekNextStartedActivityForResult() != null }
        consent.receiveResult(consent.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.error_vpn_permission_denied), errorText(activity))
        val hint = (activity.screen() as VpnFragment).stateView.view.findViewById<TextView>(R.id.title)
        waitWithClock { hint.text.toString() == activity.getString(R.string.tap_to_connect_to_internet) }

        // consent granted, but no server stored
        ShadowVpnService.setPrepareResult(null)
        Thread.sleep(600)
        activity.button().performClick()
        assertEquals(activity.getString(R.string.error_cascade_servers_limit), errorText(activity))
        assertEquals(connect, activity.button().text.toString())
    }

    @Test
    fun trialUsersFirstConnectSetsTheVipTrialStepAndTheSecondConnects() {
        server("domain_name=de1.test&country=DE&country_name=Germany&city=Berlin&server_type=shadowsocks&server_load=60")
        server("domain_name=127.0.0.1&country=FR&country_name=France&city=Paris&server_type=shadowsocks")
        signIn(Subscription.default().apply { isTrial = true })
        ShadowVpnService.setPrepareResult(null)
        val activity = launch()
        // a fresh install: the servers come after the start found none, so none is chosen
        val sync = app.syncServers()
        val vpn = activity.screen() as VpnFragment
        val connect = activity.button().text.toString()
        waitFor { sync.isCompleted }

        // the first Connect sets the VIP-trial step and connects nothing (a connect would start within 3 s)
        activity.button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(TutorialStep.TryVipTrial, vpn.vm.viewState.value!!.tutorialStep)
        Thread.sleep(3500)
        ShadowLooper.idleMainLooper()
        assertEquals(connect, activity.button().text.toString())

        // the second connects to the least-loaded server: the screen follows the connection, the server row and the notification name it
        Thread.sleep(600)
        activity.button().performClick()
        waitFor { activity.button().text.toString() == "Disconnect" }
        assertEquals("France", vpn.vb.countryName.text.toString())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(702)
        assertEquals("Paris: " + activity.getString(R.string.op_connected), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // the trial counts down while connected
        val trial = vpn.vm.trialSessionStateFlow
        waitFor { trial.value.remainingMillis < trial.value.durationMillis }

        Thread.sleep(600)
        activity.button().performClick()
        waitFor { activity.button().text.toString() == connect }
    }

    @Test
    fun cascadeThatTimesOutShowsItsMessage() {
        // the engines come up, but the public IP (the stand-in's caller) is never either server's
        server("domain_name=ss1.test&country=FR&country_name=France&city=Paris&server_type=shadowsocks")
        server("domain_name=ss2.test&country=FR&country_name=France&city=Lyon&server_type=shadowsocks")
        ShadowVpnService.setPrepareResult(null)
        val sync = app.syncServers()
        val activity = launch()
        val connect = activity.button().text.toString()
        waitFor { sync.isCompleted }
        tapPastVipOffer(activity)
        // the cascade started: the Shadowsocks engine has one of the servers' configs
        waitFor { Core.currentProfile?.contains(".test:") == true }
        assertEquals(activity.getString(R.string.button_wait), activity.button().text.toString())
        // the cascade's 180 s pass on the main looper's clock (each try's 20 s IP wait ends on it too)
        val screen = activity.screen()
        for (second in 1..200) {
            if (screen.parentFragmentManager.findFragmentByTag("VpnErrorDialog") != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        assertEquals(activity.getString(R.string.error_cascade_servers_limit), errorText(activity))
        assertEquals(connect, activity.button().text.toString())
    }

    /** The message of the error dialog the VPN screen shows (then closed). */
    private fun errorText(activity: MainActivity): String {
        val screen = activity.screen()
        waitFor { screen.parentFragmentManager.findFragmentByTag("VpnErrorDialog") != null }
        val dialog = screen.parentFragmentManager.findFragmentByTag("VpnErrorDialog") as DialogFragment
        ShadowLooper.idleMainLooper()
        return dialog.requireView().findViewById<TextView>(R.id.message).text.toString().also { dialog.dismiss(); ShadowLooper.idleMainLooper() }
    }
}
