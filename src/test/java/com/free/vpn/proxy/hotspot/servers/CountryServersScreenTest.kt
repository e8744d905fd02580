package com.free.vpn.proxy.hotspot.servers

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.free.vpn.proxy.hotspot.AllServersListType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerFragment
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The servers screen (serversFragment in MainActivity's graph): its general tab lists the stored servers, one row a country. */
@RunWith(RobolectricTestRunner::class)
class CountryServersScreenTest {
    private fun server(city: String, country: String, vip: Boolean) = Server(guid = "$country-$city", city = city, country = country,
        countryName = country, domain = "$city.example", load = 10, vip = vip, isFree = true, personal = false)

    @Test
    fun generalTabListsOneRowPerCountryFromTheRepository() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> System.err.println("DEBUGX"); e.printStackTrace() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ServersVM::class.java]
        runBlocking {
            vm.serversLocalRepository.saveServers(listOf(server("Berlin", "DE", false), server("Munich", "DE", false),
                server("Paris", "FR", false), server("Tokyo", "JP", true)))
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        host.navController.navigate(R.id.serversFragment)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as CountryServersFragment
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.pager)
        assertEquals(0, pager.currentItem)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.childFragmentManager.fragments.filterIsInstance<ServersPagerFragment>().first { it.listType == AllServersListType }
        val rows = page.serversAdapter.viewModels
        // header, hotspot row, then DE and FR once each; the VIP server is on the VIP tab only
        assertEquals(listOf("DE", "FR"), rows.drop(2).map { it.server!!.country }.sorted())
    }
}
