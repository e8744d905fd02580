/*
 * Builds UpdateManagerImpl by hand and runs UpdateSyncWorker once, with PaymentApi replaced by a
 * proxy whose update-config call fails with an IOException. The manager is given a SettingsStore
 * over the settings Room database and an empty support provider. The worker must answer retry
 * rather than failure.
 */
package com.free.vpn.proxy.hotspot.domain.feature

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.UpdateManagerImpl
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.data.workers.workerParams
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An update check whose config can't be fetched is tried again later. */
@RunWith(RobolectricTestRunner::class)
class UpdateSyncWorkerTest {

    @Test
    fun failedCheckIsRetried() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ConfigStore is process-wide and has to be initialised before the manager or the store
        // reads it.
        ConfigStore.init(app)
        // The settings database is opened under the app's own name, and main-thread queries are
        // allowed because the test runs without a background thread.
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        // The store keeps its values encrypted in the key-value DAO.
        val store = SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
        // The backend's update-config call fails (as UpdateManagerTest stands the backend in).
        val api = Proxy.newProxyInstance(PaymentApi::class.java.classLoader, arrayOf(PaymentApi::class.java)) { _, method, _ ->
            if (method.name == "syncUpdatesConfig") Single.error<Any>(IOException("offline")) else throw UnsupportedOperationException(method.name)
        } as PaymentApi
        // The support provider is an empty implementation; its live data never changes.
        val manager = UpdateManagerImpl(app, api, object : SupportProvider {
            override val liveData = androidx.lifecycle.MutableLiveData<Int?>()
            override val unreadMessageCount: androidx.lifecycle.LiveData<Int?> = liveData
            override fun openSupport(activity: android.app.Activity) {}
        }, store)

        val result = UpdateSyncWorker(app, workerParams(), manager).createWork().blockingGet()

        // Retry, not failure, lets WorkManager schedule the check again after the failed fetch.
        assertEquals(ListenableWorker.Result.retry(), result)
    }
}
