package com.free.vpn.proxy.hotspot.domain.account

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.data.workers.workerParams
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.free.vpn.proxy.hotspot.support.SupportBackend

/**
 * SubscriptionRegisterWorker against the backend stand-in (stubs/backend/Backend.java): the pending
 * order is registered on the signed-in account and then cleared.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRegisterWorkerTest {

    companion object {
        private lateinit var backend: SupportBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = SupportBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    @Test
    fun pendingOrderIsRegisteredThenCleared() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        IntentUtils.context = app
        ConfigStore.init(app)
        ConfigStore.prefs.edit().putString("acc_api_urls", "[\"${backend.base}\"]").commit()
        val settings = AccountRepository2(app)
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val store = SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
        AccountRepository.init(app, settings, store)
        val email = "sub${System.nanoTime()}@example.com"
        AccountRepository.createTrialEmail(email, "secret12").blockingGet()
        settings.handleLoginResponse(AccountRepository.getTokenEmail(email, "secret12").blockingGet(), AccountSource.MANUAL)
        store.pendingOrder = Order("S1", "month", "month", 9.99f, orderRef = "R-${System.nanoTime()}")
        val orderRef = store.pendingOrder!!.orderRef

        val result = SubscriptionRegisterWorker(app, workerParams(), settings, store).createWork().blockingGet()

        assertEquals(ListenableWorker.Result.success(), result)
        assertNull(store.pendingOrder)
        val profile = AccountRepository.auth(settings.getUserToken()).blockingGet()
        assertEquals(orderRef, profile.account!!.generalSubscription!!.orderRef)
    }
}
