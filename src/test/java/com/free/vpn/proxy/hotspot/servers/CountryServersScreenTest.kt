package com.free.vpn.proxy.hotspot.servers

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AllServersListType
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.LocalServerRepository
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.RecommendedServersListType
import com.free.vpn.proxy.hotspot.ServerSelectionType
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerFragment
import com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragmentArgs
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The servers screen (serversFragment in MainActivity's graph): its tabs list the servers the app has stored; a country row opens its cities. */
@RunWith(RobolectricTestRunner::class)
class CountryServersScreenTest {
    private fun server(city: String, country: String, vip: Boolean) = Server(guid = "$country-$city", city = city, country = country,
        countryName = country, domain = "$city.example", load = 10, vip = vip, isFree = true, personal = false)

    @Test
    fun tabsListTheStoredServers() {
        val app = ApplicationProvider.getApplicationContext<PandaApp>()
        val repository = (app.generatedComponent() as AppComponent).localServerRepository.get() as LocalServerRepository
        runBlocking {
            repository.saveServers(listOf(server("Berlin", "DE", false), server("Munich", "DE", false),
                server("Paris", "FR", false), server("Tokyo", "JP", true)))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.serversFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.primaryNavigationFragment as CountryServersFragment
        // the list is read on the IO dispatcher
        var pages = emptyList<ServersPagerFragment>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            pages = screen.childFragmentManager.fragments.filterIsInstance<ServersPagerFragment>()
            if (pages.size == 2 && pages.all { it.serversAdapter.viewModels.isNotEmpty() }) break
            Thread.sleep(20)
        }
        fun countries(type: Any) = pages.first { it.listType == type }.serversAdapter.viewModels.mapNotNull { it.server?.country }
        // general tab: one row a country, no VIP server; VIP tab: the VIP servers
        assertEquals(listOf("DE", "FR"), countries(AllServersListType).sorted())
        assertEquals(listOf("JP"), countries(RecommendedServersListType))

        // a country row opens that country's cities
        val germany = pages.first { it.listType == AllServersListType }.serversAdapter.viewModels.first { it.server?.country == "DE" }
        screen.onServerSelected(germany, ServerSelectionType.Country)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cityServersFragment, activity.navController.currentDestination!!.id)
        assertEquals("DE", CityServersFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!).country)
    }
}
