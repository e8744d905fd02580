/*
 * Checks that UpdateManagerImpl acts only on an update config whose versionCode is above the
 * installed app's, and that it downloads the file once. Each manager call builds a new settings
 * store over Room and a PaymentApi dynamic proxy. The proxy answers syncUpdatesConfig with a fixed
 * UpdateConfig and downloadFile with fixed bytes, counting each download in a field shared by
 * every proxy. The test syncs one manager serving the installed version, then syncs one serving
 * the next version twice; the shared counter must end at exactly one.
 */
package com.free.vpn.proxy.hotspot.billing

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.AppUtils
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.UpdateManagerImpl
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import io.reactivex.Single
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** Only a version newer than the installed one is downloaded and offered. */
@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The bytes every download returns; the stored file is compared with them byte for byte.
     */
    private val apk = byteArrayOf(0x50, 0x4b, 3, 4)
    /**
     * Every proxy built in a test increments this one field, so it counts downloads across both
     * managers.
     */
    private var downloads = 0

    /**
     * Only versionCode varies; every other field of the served UpdateConfig is fixed.
     */
    private fun manager(versionCode: Int): UpdateManagerImpl {
        ConfigStore.init(app)
        // allowMainThreadQueries lets the settings store use the database on the test thread.
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val store = SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
        // The sixth argument is the version compared with the installed one, read back as
        // versionCode at the end.
        val config = UpdateConfig("New", "Better", true, "2", "2.0", versionCode, "https://cdn.example/app.apk")
        // The backend's two update calls: the config, then the file it names.
        val api = Proxy.newProxyInstance(PaymentApi::class.java.classLoader, arrayOf(PaymentApi::class.java)) { _, method, _ ->
            when (method.name) {
                "syncUpdatesConfig" -> Single.just(config)
                "downloadFile" -> Single.just(Response.success(apk.toResponseBody())).also { downloads++ }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as PaymentApi
        // The SupportProvider does nothing; its live data is never set.
        return UpdateManagerImpl(app, api, object : SupportProvider {
            override val liveData = androidx.lifecycle.MutableLiveData<Int?>()
            override val unreadMessageCount: androidx.lifecycle.LiveData<Int?> = liveData
            override fun openSupport(activity: android.app.Activity) {}
        }, store)
    }

    @Test
    fun newerVersionIsDownloadedAndOffered() {
        // A null version code counts as 0, and the Long is narrowed to Int for UpdateConfig; if
        // the installed code is 5, the managers serve 5 and 6.
        val installed = (AppUtils.getVersionCode(app) ?: 0L).toInt()

        // Equal version: no event, no stored file and no download call.
        val same = manager(installed)
        same.syncUpdate().blockingAwait()
        assertNull(same.updateEvents.value)
        assertNull(same.getDownloadedFile())
        assertEquals(0, downloads)

        val newer = manager(installed + 1)
        newer.syncUpdate().blockingAwait()
        // The offered event carries the served config, so its version is the one just above the
        // installed one.
        assertEquals(installed + 1, newer.updateEvents.value?.versionCode)
        assertArrayEquals(apk, newer.getDownloadedFile()!!.readBytes())
        // Already downloaded: offered again without a second download.
        newer.syncUpdate().blockingAwait()
        // One download in total: none from the equal-version manager and one from the two syncs of
        // the newer one.
        assertEquals(1, downloads)
    }
}
