/*
 * Runs the server-list sync against a SupportBackend and reads the result back from the app's Room
 * database. addServer posts one openvpn server to the backend. repository assembles a
 * ServerRepository by hand: Retrofit with the config-ip and servers-crypt interceptors, a servers
 * DAO behind EncryptedSettingsRepository, and the asset loader. The first test goes through
 * ServersSyncWorker.doWork. The second syncs twice on one database, the second time against an
 * unreachable url, and checks that the stored row survives. Each test opens the database itself
 * and closes it when done.
 */
package com.free.vpn.proxy.hotspot.data.workers

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AssetJsonLoader
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.EncryptedSettingsRepository
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.ServerRepository
import com.free.vpn.proxy.hotspot.data.remote.ServersRepository
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ConfigIpHeadersInterceptor
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ServersCryptInterceptor
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.free.vpn.proxy.hotspot.support.SupportBackend
import java.net.HttpURLConnection
import java.net.URL

/**
 * ServersSyncWorker's run through ServerRepository (DependencyFactory 35) against the backend
 * stand-in (stubs/backend/Backend.java): the servers list ends up in the app database, each config
 * put through the database cipher; its key stays hidden here, so the config is kept as it came.
 */
@RunWith(RobolectricTestRunner::class)
class ServersSyncWorkerTest {

    /**
     * The backend is shared by both tests, so a server added in one is still listed in the other.
     */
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

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same cipher object is handed to every repository built in a test, so rows written by the
     * first sync can be read back after the second.
     */
    private val dbCipher = AesCipher("MzI1dWhlc3g4VUpuQnRiSA", 0)

    /**
     * ConfigStore and IntentUtils are process-wide, so they are set before anything is built. The
     * url list holds the single apiUrl, and commit() writes it synchronously before the repository
     * can read it.
     */
    private fun repository(apiUrl: String, db: AppDatabase): ServerRepository {
        IntentUtils.context = app
        ConfigStore.init(app)
        ConfigStore.prefs.edit().putString("int_api_urls", "[\"$apiUrl\"]").commit()
        // The same servers cipher goes both into the response interceptor and into
        // ServerRepository.
        val serversCipher = AesCipher("WHNYRUpGZ0F2UXM2ZVVTUw", 0)
        val client = OkHttpClient.Builder().addInterceptor(ConfigIpHeadersInterceptor())
            .addInterceptor(ServersCryptInterceptor(serversCipher)).build()
        // Requests are expected to follow the int_api_urls entry rather than this base url: the
        // second test makes the fetch fail by changing only that entry.
        val api = Retrofit.Builder().baseUrl("https://backend.example/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ServersApi::class.java)
        // A single AccountRepository2 instance is shared by the encrypted repository and
        // ServerRepository.
        val settings = AccountRepository2(app)
        return ServerRepository(ServersRepository(api), EncryptedSettingsRepository(db.getServersDaoV2(), settings, dbCipher),
            AssetJsonLoader(app.assets), settings, serversCipher)
    }

    /**
     * Uses the same name the app uses. Main-thread queries are allowed because the tests read the
     * DAO directly on the test thread.
     */
    private fun openDb() = Room.databaseBuilder(app, AppDatabase::class.java, "adnap_bd").allowMainThreadQueries().build()

    private fun addServer() {
        // The raw form POST needs doOutput set before the body is written. Asserting 200 makes a
        // failed add fail here rather than at a later assertion.
        val c = URL("${backend.base}admin/server").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("domain_name=fr1.vpn.test&country=FR&country_name=France&city=Paris&server_load=5&is_free=1&server_type=openvpn".toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    @Test
    fun syncStoresTheServersListEncrypted() {
        addServer()
        val db = openDb()

        // doWork is a suspend function, so runBlocking waits for it on the test thread.
        val result = runBlocking { ServersSyncWorker(app, workerParams(), repository("${backend.base}", db)).doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        // Only one openvpn server was added, so the random pick among non-VIP openvpn rows must
        // return it; !! fails if the table is empty.
        val stored = db.getServersDaoV2().findRandomServer(false, listOf("openvpn"))!!
        assertEquals("fr1.vpn.test", stored.ip)
        // The stored config must contain the remote line for the added domain on port 1194.
        assertTrue(stored.config.contains("remote fr1.vpn.test 1194"))
        db.close()
    }

    @Test
    fun failedFetchKeepsTheStoredServers() {
        val db = openDb()
        val first = repository("${backend.base}", db)
        addServer()
        runBlocking { first.sync() }.getOrThrow()
        val before = db.getServersDaoV2().findRandomServer(false, listOf("openvpn"))!!.ip

        // Nothing listens on port 9 of this machine, so the fetch fails.
        val result = runBlocking { repository("http://127.0.0.1:9/", db).sync() }

        // The sync reports the failure as a failed Result instead of throwing.
        assertTrue(result.isFailure)
        assertEquals(before, db.getServersDaoV2().findRandomServer(false, listOf("openvpn"))!!.ip)
        db.close()
    }
}
