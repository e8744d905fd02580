package com.free.vpn.proxy.hotspot.data.workers

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.DefaultWorkerFactory
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.AssetJsonLoader
import com.free.vpn.proxy.hotspot.ConfigInitializer
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.PushConfigRepository
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.util.UUID

/** ConfigSyncWorker's run against a local config endpoint: the FAQ config it answers ends up in the settings store. */
@RunWith(RobolectricTestRunner::class)
class ConfigSyncWorkerTest {

    @Test
    fun syncStoresTheFetchedFaqConfig() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/rest/applicationConfigs/config") { ex ->
            val body = if (ex.requestURI.query.orEmpty().contains("language=")) "{\"items\":[{\"id\":\"1\",\"question\":\"Q\"}]}" else "{}"
            ex.sendResponseHeaders(200, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            ConfigStore.init(app)
            ConfigStore.prefs.edit().putString("int_api_urls", "[\"http://127.0.0.1:${server.address.port}/\"]").commit()
            val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
            val dataStore = RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao())
            val settings = SettingsStore(app, dataStore, AppCoroutineProvider(app))
            val configApi = Retrofit.Builder().baseUrl("https://backend.example/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApi::class.java)
            val initializer = ConfigInitializer(configApi, settings, PushConfigRepository(dataStore), AssetJsonLoader(app.assets))
            val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                { it.run() }, Dispatchers.IO, WorkManagerTaskExecutor { it.run() }, DefaultWorkerFactory,
                ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") })

            val result = runBlocking { ConfigSyncWorker(app, params, initializer).doWork() }

            assertEquals(ListenableWorker.Result.success(), result)
            assertEquals("Q", settings.faqConfig?.items?.single()?.question)
        } finally {
            server.stop(0)
        }
    }
}
