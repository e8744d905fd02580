/*
 * Runs two Robolectric tests of the app's billing and subscription flow against one SupportBackend
 * shared by the whole class. Each test first calls stores(), which points the account API URL list
 * at that backend and builds the account, settings and Room-backed stores before AccountRepository
 * is initialised with them. The first test creates and logs in a trial account, drives
 * PlayBillingRepository on a device without Play billing, then runs SubscriptionChecker. The
 * second clears the account and expects the check to fail.
 */
package com.free.vpn.proxy.hotspot.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.BillingManager
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.ConnectionState
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.PlayBillingRepository
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SubscriptionChecker
import com.free.vpn.proxy.hotspot.data.billing.GPOfferInfo
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.free.vpn.proxy.hotspot.support.SupportBackend
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Billing job: Google Play (no Play Store here) gives no products and no purchase, and the app's
 * subscription check against the backend stand-in keeps a trial user a trial user.
 */
@RunWith(RobolectricTestRunner::class)
class UnpaidBillingTest {

    companion object {
        /**
         * Set by startBackend before any test runs; being lateinit, reading base earlier would
         * throw.
         */
        private lateinit var backend: SupportBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = SupportBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Runs once, after every test in the class has finished.
            backend.stop()
        }
    }

    /**
     * A getter, so each use reads the current Robolectric application context instead of one
     * captured when the class was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The app's stores, with its account api hosts pointed at the backend stand-in. */
    private fun stores(): Pair<AccountRepository2, SettingsStore> {
        IntentUtils.context = app
        ConfigStore.init(app)
        // commit() writes synchronously, so the one-element JSON array of URLs is stored before
        // the repositories below are built.
        ConfigStore.prefs.edit().putString("acc_api_urls", "[\"${backend.base}\"]").commit()
        val settings = AccountRepository2(app)
        // allowMainThreadQueries lets the store use the database from the test thread without Room
        // rejecting the call.
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val dataStore = RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao())
        val settingsStore = SettingsStore(app, dataStore, AppCoroutineProvider(app))
        AccountRepository.init(app, settings, settingsStore)
        return settings to settingsStore
    }

    @Test
    fun playGivesNothingAndTheCheckKeepsTheTrial() = runBlocking {
        val (settings, settingsStore) = stores()
        // nanoTime makes the address differ on every run, so signing up does not collide with an
        // existing account.
        val email = "trial${System.nanoTime()}@example.com"
        AccountRepository.createTrialEmail(email, "secret12").blockingGet()
        settings.handleLoginResponse(AccountRepository.getTokenEmail(email, "secret12").blockingGet(), AccountSource.MANUAL)

        // Built as the app component builds it (provider 52); it connects at once.
        val billing: BillingManager = PlayBillingRepository(app, settings, settingsStore)
        // Runs the tasks queued on the main looper, so the billing connection attempt ends before
        // its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // No Play Store billing service on this device: the connection attempt ends disconnected.
        assertEquals(ConnectionState.DISCONNECTED, (billing as PlayBillingRepository)._connectionState.value)
        assertFalse(billing.isConnected())
        assertTrue(billing.queryProductDetails("subs", PlayBillingRepository.oneTimeProductIds).isFailure)
        val offer = GPOfferInfo("p", "Month", "", "$1", 1_000_000, "USD", "P1M", "", "token", emptyList())
        // With no product details loaded, looking up the offer by its id finds nothing.
        assertNull(billing.findOfferById(offer.offerId))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The purchase fails with a Result instead of throwing, and its message is checked below.
        val purchase = billing.launchPurchaseFlow(activity, Order("S1", "p", "Month", 1f), offer, null)
        assertEquals("Subscription information is invalid", purchase.exceptionOrNull()?.message)

        val checker = SubscriptionChecker(app, settings)
        // update receives check's result, and blockingGet waits for both steps before the status
        // is read.
        checker.check().flatMap { checker.update(it) }.blockingGet()
        assertEquals(SubscriptionStatus.TRIAL, settings.getSubscriptionStatus())
    }

    @Test
    fun noAccountNoCheck() {
        val (settings, _) = stores()
        settings.clearAccount()
        // runCatching turns the error thrown by blockingGet into a value, so its message can be
        // compared.
        val error = runCatching { SubscriptionChecker(app, settings).check().blockingGet() }.exceptionOrNull()
        assertEquals("No account to check", error?.message)
        // After the failed check, the status of the cleared account stays NONE.
        assertEquals(SubscriptionStatus.NONE, settings.getSubscriptionStatus())
    }
}
