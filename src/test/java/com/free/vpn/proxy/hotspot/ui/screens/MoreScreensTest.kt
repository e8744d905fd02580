/*
 * Opens further destinations of MainActivity's graph under Robolectric and checks them against
 * state each test seeds first. That state includes SettingsStore fields reached through the app's
 * generated component, ConfigStore preferences, servers saved through LocalServerRepository, and
 * an account saved through AccountRepository2. The screens covered are the FAQ list, the
 * other-platforms links, the spin wheel, the sandbox dev-api switch, the dedicated and personal
 * server lists, and the websites dialog fed by a local HTTP server. Results produced off the main
 * thread are awaited with waitFor, which alternates idling the main looper with short sleeps.
 */
package com.free.vpn.proxy.hotspot.ui.screens

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.LocalServerRepository
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.Site
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfigItem
import com.free.vpn.proxy.hotspot.data.model.config.OptionResponse
import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfigVariant
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.servers.personal.PersonalServersFragment
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.PersonalServerRecord
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment
import com.free.vpn.proxy.hotspot.ui.components.spin_wheel.SpinWheelView
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** More screens of MainActivity's graph, opened from the launcher screen as the app opens them, doing their job. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()
    /**
     * A getter, so every use reads the component from the app. Each store is taken with get() and
     * cast to its concrete class so the tests can write its fields directly.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * Same pattern as the other screen tests, but it navigates to a destination id with optional
     * arguments and requires arrival at exactly that id.
     */
    private fun open(destination: Int, args: Bundle? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.navController.navigate(destination, args)
        ShadowLooper.idleMainLooper()
        assertEquals(destination, activity.navController.currentDestination!!.id)
        return activity
    }

    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    /** Idles the main looper until [done] (work that runs on the IO dispatcher). */
    private fun waitFor(done: () -> Boolean) {
        // At most 250 rounds with 20 ms sleeps, so roughly five seconds plus idle time. On timeout
        // it returns without failing, and the assertions that follow catch the missing result.
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds a Server from city and country alone. For example, server("Berlin", "DE") gets guid
     * "DE-Berlin" and domain "Berlin.example", and personal defaults to false.
     */
    private fun server(city: String, country: String, personal: Boolean = false) = Server(guid = "$country-$city", city = city,
        country = country, countryName = country, domain = "$city.example", load = 10, vip = false, isFree = true, personal = personal)

    @Test
    fun faqListsTheConfiguredQuestionsAndOpensAnAnswer() {
        (component.settingsStore.get() as SettingsStore).faqConfig = FaqConfig(listOf(
            FaqConfigItem("speed", "Why is it slow?", "为什么慢?", "Pick a nearer server", "选近的服务器", null),
            FaqConfigItem("renew", "How to renew?", "如何续订?", "On the site", "在网站上", null),
        ))
        // The two configured items must appear in their configured order, shown by their English
        // question text.
        val activity = open(R.id.faqFragment)
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Measuring and laying out the list by hand makes it create and bind its rows, so
        // childCount and getChildAt see them.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Why is it slow?", "How to renew?"), rows.map { it.findViewById<TextView>(R.id.question).text.toString() })
        // the answer is hidden until a tap on its question opens it, under the question; a second tap closes it
        assertFalse(rows[1].findViewById<View>(R.id.answer).isShown)
        rows[1].performClick()
        ShadowLooper.idleMainLooper()
        // The list is laid out again after the tap, and row 1 is fetched anew by adapter position,
        // because the expanded item may be bound to a different view.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        val answer = second.findViewById<TextView>(R.id.answer)
        assertTrue(answer.isShown)
        assertEquals("On the site", answer.text.toString())
        // The answer's container must start at or below the question's bottom edge, which places
        // it under the question.
        assertTrue(second.findViewById<View>(R.id.content).top >= second.findViewById<View>(R.id.question).bottom)
        second.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.answer).isShown)
    }

    @Test
    fun otherPlatformsCopyAndShareTheConfiguredLinks() {
        // ConfigStore must be initialised before prefs is used. commit writes the two links
        // synchronously, so the screen finds them when it opens.
        ConfigStore.init(app)
        ConfigStore.prefs.edit().putString("ios_link", "https://get.example/ios").putString("android_link", "https://get.example/droid").commit()
        val activity = open(R.id.otherPlatformsFragment)
        val copy = activity.findViewById<TextView>(R.id.btnIosCopy)
        copy.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The iOS link must come back from the system clipboard as a URI item, and the button must
        // then read btn_copied.
        assertEquals("https://get.example/ios", clip.getItemAt(0).uri.toString())
        assertEquals(activity.getString(R.string.btn_copied), copy.text.toString())

        activity.findViewById<android.view.View>(R.id.btnDroid).performClick()
        // The Android button starts a chooser. The share intent wrapped in its EXTRA_INTENT must
        // carry text ending in a space followed by the Android link.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" https://get.example/droid"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun wheelShowsTheConfiguredPrizesAndWithoutCoinsOffersToBuyThem() {
        // Each prize is named only by its id, so the order of ids on the wheel shows which of the
        // four lists were combined.
        fun prize(id: String) = SpinItem(id, id, id, "coins_$id", 1f)
        (component.settingsStore.get() as SettingsStore).spinWheelConfigVariant = SpinWheelConfigVariant(true, "v1", null, false, null, 1,
            spinItemsGeneral = listOf(prize("general")), spinItemsTrial = listOf(prize("trial")),
            spinItemsPayed = listOf(prize("paid")), spinItemsFree = listOf(prize("free")))
        val activity = open(R.id.wheelFragment)
        // no free spins and no trial: the general prizes and the paid ones
        assertEquals(listOf("general", "paid"), activity.findViewById<SpinWheelView>(R.id.spinWheel).items.map { it.id })
        // the whole wheel lies on the screen, as high as it is wide at least
        val wheel = activity.findViewById<SpinWheelView>(R.id.spinWheel)
        // getGlobalVisibleRect returns false when nothing of the view is visible. A visible height
        // equal to the view's height means no part of it is cut off vertically on the 360x760 dp
        // screen set by the qualifier.
        val shown = android.graphics.Rect()
        assertTrue(wheel.getGlobalVisibleRect(shown) && shown.height() == wheel.height && wheel.height >= wheel.width)
        // no coins: no slider to spin (a slider that says what a slide does), the buy button opens the coins purchase
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.sliderButton).visibility)
        // The slider stays GONE, but its text is still checked against action_slide_to_spin.
        assertEquals(activity.getString(R.string.action_slide_to_spin), activity.findViewById<com.ncorti.slidetoact.SlideToActView>(R.id.sliderButton).text.toString())
        activity.findViewById<android.view.View>(R.id.sliderBuyButton).performClick()
        ShadowLooper.idleMainLooper()
        // With no coins, the buy button must navigate to the coins purchase destination,
        // billingFragment.
        assertEquals(R.id.billingFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun sandboxDevApiSwitchStoresItsSetting() {
        // open() is not used here: the sandbox is reached through MainActivity.openSandBox, and
        // arrival is checked right after.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openSandBox()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.sandboxFragment, activity.navController.currentDestination!!.id)
        val list = activity.findViewById<RecyclerView>(R.id.items_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // the Common section's switches: "Test Mode", then "Use dev api"
        val switches = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<SwitchCompat>(R.id.switch_checker) }
        assertFalse(switches[1].isChecked)
        // The title is read from the switch's parent, the row that holds both the switch and its
        // label.
        assertEquals("Use dev api", (switches[1].parent as android.view.View).findViewById<TextView>(R.id.title).text.toString())
        switches[1].performClick()
        ShadowLooper.idleMainLooper()
        // Idling lets the click listener run. The setting must then read true from the same
        // SettingsStore instance the app uses.
        assertTrue((component.settingsStore.get() as SettingsStore).useDevAPI)
    }

    @Test
    fun dedicatedServerOfferListsTheStoredPersonalServerCountries() {
        val repository = component.localServerRepository.get() as LocalServerRepository
        // runBlocking makes the saves finish before the activity is built, so the screen reads
        // these four servers.
        runBlocking {
            repository.saveServers(listOf(server("Berlin", "DE", personal = true), server("Hamburg", "DE", personal = true),
                server("Dallas", "US", personal = true), server("Paris", "FR")))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Navigating by the openTryDedicated action must land on the personal-servers subscription
        // offer.
        activity.navController.navigate(R.id.openTryDedicated)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.personalServersSubsFragment, activity.navController.currentDestination!!.id)
        val screen = activity.screen() as PersonalServersSubsFragment
        // The adapter is filled off the main thread, so the test polls until it has at least one
        // row.
        waitFor { screen.personalServersAdapter.itemCount > 0 }
        // one row a country with personal servers, US left out; the first is selected
        assertEquals(1, screen.personalServersAdapter.itemCount)
        // Berlin and Hamburg are both personal servers in DE but give a single row, and Paris,
        // which is not personal, gives none.
        assertEquals("DE", screen.personalServersAdapter.selectedItem.server.country)
    }

    @Test
    fun personalServersListsTheCountriesTheAccountHoldsAServerIn() {
        val repository = component.localServerRepository.get() as LocalServerRepository
        runBlocking {
            repository.saveServers(listOf(server("Berlin", "DE", personal = true), server("Lyon", "FR", personal = true), server("Paris", "FR")))
        }
        // The account holds one personal-server record for "de". The test expects it to bring up
        // the DE server, while Lyon, which is personal but has no record, stays out.
        val account = Account(ArrayList(), Subscription.default(), "token", "radius", "secret")
        account.personalServers = arrayListOf(PersonalServerRecord("o1", "de", "2099-01-01", null, null, null, null, null, null, null, null, null, null, null))
        (component.appSettings.get() as AccountRepository2).saveAccount(account)
        val activity = open(R.id.serversNativeFragment)
        val screen = activity.screen() as PersonalServersFragment
        waitFor { screen.serversAdapter.viewModels.isNotEmpty() }
        assertEquals(listOf("DE"), screen.serversAdapter.viewModels.mapNotNull { it.server?.country })
        // choosing it returns to the VPN screen
        val list = screen.vb.serversList
        // Exact 1080x1920 px measure specs give the rows real sizes, so a view holder exists for
        // the click below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The DE row's adapter index is found through viewModels and clicked through its view
        // holder.
        list.findViewHolderForAdapterPosition(screen.serversAdapter.viewModels.indexOfFirst { it.server?.country == "DE" })!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun websitesDialogAddsASiteThroughItsInputRowAndClosesByItsButton() {
        // Starts a loopback HTTP server on a free port (port 0) that answers every path with a
        // page titled "Local page". This gives the dialog a real title to fetch without any
        // outside network.
        val page = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        page.createContext("/") { ex ->
            val body = "<html><head><title>Local page</title></head></html>".toByteArray()
            // The declared content length is the byte count of the body written next.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        page.start()
        try {
            // With the splash marked as shown, the app opens on the VPN screen, whose
            // boostContainer opens WebsitesDialog.
            ConfigStore.setSplashShowed()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val vpn = activity.screen()
            vpn.requireView().findViewById<View>(R.id.boostContainer).performClick()
            ShadowLooper.idleMainLooper()
            // The dialog lives in the VPN screen's parent fragment manager under the tag
            // "WebsitesDialog".
            val dialog = vpn.parentFragmentManager.findFragmentByTag("WebsitesDialog") as WebsitesDialog
            // Waits until the list holds more than one item: the "New website" row at position 0
            // plus at least one site.
            waitFor { dialog.adapter.itemCount > 1 }
            // the input row (its Group) starts hidden; a site's name field says what it holds
            assertFalse(dialog.vb.btnAdd.isShown || dialog.vb.input.isShown)
            val row = dialog.vb.sitesList.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(activity.getString(R.string.feature_websites_site_title_hint), row.findViewById<TextView>(R.id.siteTitle).hint.toString())
            // the "New website" row opens the input row
            row.performClick()
            // Idling through one second of the looper's clock lets delayed posts run, so the input
            // row ends up shown and laid out with real sizes.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            assertTrue(dialog.vb.btnAdd.isShown && dialog.vb.btnAdd.height > 0 && dialog.vb.input.width > 0)
            assertEquals(activity.getString(R.string.websites_address_hint), dialog.vb.input.hint.toString())
            // a malformed address is refused: nothing is added, the row opens again and shows why
            val sites = dialog.adapter.items.size
            // each refusal shows, the first in this fresh app too, even one that comes before the add's tap is over
            for (bad in (1..5).map { "my shop $it" }) {
                dialog.vb.input.setText(bad)
                dialog.vb.btnAdd.performClick()
                // Waits for the view state's error flag, which marks the add as refused.
                waitFor { dialog.vm.viewState.value.error }   // the refusal has come
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
                // latestPopupWindow is the last popup shown in the app. Its content view is the
                // text that says why the address was refused.
                val why = shadowOf(app).latestPopupWindow!!.contentView as TextView
                assertTrue(dialog.vb.input.isShown && why.isShown && why.width > 0 && why.height > 0)
                assertEquals(activity.getString(R.string.account_unknown_error), why.text.toString())
                assertEquals(sites, dialog.adapter.items.size)
            }
            // A valid address that points at the local server on the port it was given.
            dialog.vb.input.setText("http://127.0.0.1:${page.address.port}/")
            dialog.vb.btnAdd.performClick()
            // Waits for a Site whose title, resolved with asString, equals the page's title
            // element; the assertion after it fails on timeout.
            waitFor { dialog.adapter.items.any { it is Site && it.title.asString(activity) == "Local page" } }
            assertTrue(dialog.adapter.items.any { it is Site && it.title.asString(activity) == "Local page" })
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            // After a successful add, the input row is hidden again and the close button takes its
            // place.
            assertFalse(dialog.vb.btnAdd.isShown || dialog.vb.input.isShown)
            assertTrue(dialog.vb.btnClose.isShown && dialog.vb.btnClose.height > 0)
            dialog.vb.btnClose.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(null, vpn.parentFragmentManager.findFragmentByTag("WebsitesDialog"))
        } finally {
            // stop(0) shuts the server without waiting. It sits in finally so the port is freed
            // even when an assertion fails.
            page.stop(0)
        }
    }
}
