package com.free.vpn.proxy.hotspot.data.workers

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.AssetJsonLoader
import com.free.vpn.proxy.hotspot.ConfigInitializer
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.PushConfigRepository
import com.free.vpn.proxy.hotspot.PushMessage
import com.free.vpn.proxy.hotspot.PushNotificationManager
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.sun.net.httpserver.HttpServer
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/**
 * PushConfigSyncWorker against a local config endpoint: the notifications of the push config it
 * answers become push messages, and the next sync is queued whether the fetch worked or not.
 */
@RunWith(RobolectricTestRunner::class)
class PushConfigSyncWorkerTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/rest/applicationConfigs/config") { ex ->
            val body = "{\"sync_interval_minutes\":30,\"notifications\":[{\"id\":\"a1\",\"type\":\"one_time\",\"enabled\":true}]}"
            ex.sendResponseHeaders(200, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        // Queued work is kept, never run, so only the schedule can be read back.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { }.build())
        WorkManager.getInstance(app).cancelAllWorkByTag("push.conf.sync").result.get()
        ConfigStore.init(app)
        ConfigStore.prefs.edit().putString("int_api_urls", "[\"http://127.0.0.1:${server.address.port}/\"]").commit()
    }

    @After
    fun stop() = server.stop(0)

    private fun run(): Pair<ListenableWorker.Result, PushConfigRepository> {
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val dataStore = RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao())
        val push = PushConfigRepository(dataStore)
        val configApi = Retrofit.Builder().baseUrl("https://backend.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApi::class.java)
        val loader = ConfigInitializer(configApi, SettingsStore(app, dataStore, AppCoroutineProvider(app)), push, AssetJsonLoader(app.assets))
        val shower = object : PushNotificationManager {
            override fun show(message: PushMessage) = error("not shown by this worker")
        }
        return runBlocking { PushConfigSyncWorker(app, workerParams(), loader, shower, push).doWork() } to push
    }

    private fun queuedSyncs() = WorkManager.getInstance(app).getWorkInfosByTag("push.conf.sync").get()
        .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun fetchedConfigIsStoredAndNextSyncQueued() {
        val (result, push) = run()

        assertEquals(ListenableWorker.Result.success(), result)
        // The config's notification comes out as a new push message for the eligibility check.
        val update = runBlocking { withTimeout(5000) { push.pushMessageState.filterNotNull().first() } }.single()
        assertEquals("nf_a1" to PushMessageUpdateType.NEW, update.id to update.updateType)
        assertEquals(1, queuedSyncs().size)
    }

    @Test
    fun failedFetchRetriesAndStillQueuesTheNextSync() {
        // Nothing listens on port 9 of this machine.
        ConfigStore.prefs.edit().putString("int_api_urls", "[\"http://127.0.0.1:9/\"]").commit()

        val (result, _) = run()

        assertEquals(ListenableWorker.Result.retry(), result)
        assertEquals(1, queuedSyncs().size)
    }
}
