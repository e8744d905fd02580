/*
 * Runs the app's account and server repositories over HTTP against a backend program launched once
 * per class as a separate Java process. Before each test, the stored account and internal api host
 * lists are rewritten to hold only that process's local url. Account tests call AccountRepository
 * statically after initialising it with new stores. Server tests seed servers with form POSTs to
 * admin paths, then fetch them through a Retrofit ServersApi built with the app's interceptors.
 * The last test needs no process: it feeds ServersRepository a ServersApi object written in place.
 */
package com.free.vpn.proxy.hotspot.data.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.model.analytics.LoginStatusEvent
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.ig.analytics.sdk.Tracker
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.vpn.OpenVpnKeyConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.ServersResponse
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ConfigIpHeadersInterceptor
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ServersCryptInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's own repositories against the backend stand-in (stubs/backend/Backend.java, started as a
 * process on 127.0.0.1). The app's stored api host lists (ConfigStore prefs "acc_api_urls",
 * "int_api_urls") point it there.
 */
@RunWith(RobolectricTestRunner::class)
class BackendStubTest {

    companion object {
        /**
         * Shared by all tests: startBackend starts it once and stopBackend destroys it once.
         */
        private lateinit var backend: Process
        /**
         * Stays 0 until startBackend reads the real port from the process's output.
         */
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Uses the same Java runtime that runs the tests; it runs Backend.java directly as a
            // source file.
            val java = File(System.getProperty("java.home"), "bin/java").path
            // redirectErrorStream merges stderr into the stream read next, so the first line may
            // come from either stream.
            backend = ProcessBuilder(java, "stubs/backend/Backend.java", "0").redirectErrorStream(true).start()
            // Blocks until the process prints a line, then takes the text after its last space as
            // the port; a line ending in " 40123" gives 40123. A missing line or a non-numeric
            // ending makes setup throw, and the whole class fails.
            port = backend.inputStream.bufferedReader().readLine().substringAfterLast(' ').toInt()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // destroy does not wait for the process to exit.
            backend.destroy()
        }
    }

    /**
     * A getter, so the url is built only after startBackend has set the port.
     */
    private val base get() = "http://127.0.0.1:$port/"
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointTheAppAtTheStub() {
        IntentUtils.context = app // as the app's start-up (AppInitializer2) sets it
        ConfigStore.init(app)
        // Each list is a JSON array holding the one local url. commit writes synchronously, so
        // both lists are stored before the test's first request.
        ConfigStore.prefs.edit()
            .putString("acc_api_urls", "[\"$base\"]")
            .putString("int_api_urls", "[\"$base\"]")
            .commit()
    }

    /** ServersApi as the app assembles it (DependencyFactory: config client, servers cipher, Gson, Rx). */
    private fun serversApi(): ServersApi {
        // The servers client below starts from this one, so these interceptors run before
        // ServersCryptInterceptor, which is added last.
        val configClient = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor())
            .addInterceptor(ConfigIpHeadersInterceptor()).build()
        return Retrofit.Builder().baseUrl("https://backend.example/")
            .client(configClient.newBuilder().addInterceptor(ServersCryptInterceptor(AesCipher("WHNYRUpGZ0F2UXM2ZVVTUw", 0))).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ServersApi::class.java)
    }

    /**
     * Seeds the backend with a url-encoded form POST and fails the test on any status other than
     * 200.
     */
    private fun admin(path: String, form: String) {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        // Reading responseCode sends the request and waits for the answer.
        assertEquals(200, c.responseCode)
    }

    /** AccountRepository started as the app's start-up (TaskLambda 2) starts it, over the app's own stores. */
    private fun accountRepository(): AccountRepository2 {
        // This one object is both the settings handed to AccountRepository.init and the object the
        // test uses for login handling and the token.
        val settings = AccountRepository2(app)
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val dataStore = RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao())
        // Later AccountRepository calls are static and rely on this init, so it must run first in
        // each test.
        AccountRepository.init(app, settings, SettingsStore(app, dataStore, AppCoroutineProvider(app)))
        return settings
    }

    /** Sign-up, login and profile fetch; a wrong password is refused and recorded as a failed login. */
    @Test
    fun signUpLogInAndWrongPassword() {
        val settings = accountRepository()
        // nanoTime keeps the address unique, so sign-up does not meet an existing account.
        val email = "user${System.nanoTime()}@example.com"

        // blockingGet waits for the Rx Single on the test thread.
        val signUp = AccountRepository.createTrialEmail(email, "secret12").blockingGet()
        assertFalse(signUp.isError)
        assertTrue(signUp.account!!.generalSubscription!!.isTrialSubscription())

        val login = AccountRepository.getTokenEmail(email, "secret12").blockingGet()
        assertFalse(login.isError)
        // Stores the login's token, which getUserToken returns on the next line.
        settings.handleLoginResponse(login, AccountSource.MANUAL)
        val profile = AccountRepository.auth(settings.getUserToken()).blockingGet()
        assertEquals(email, profile.account!!.user!!.email)
        assertEquals(settings.getUserToken(), profile.account!!.token)

        val refused = AccountRepository.getTokenEmail(email, "wrong-one").blockingGet()
        assertTrue(refused.isError)
        assertEquals(AccountApiError.WrongPassword, refused.account!!.getApiError())
        // The failed login's event carries the values the app computed for it.
        settings.handleLoginResponse(refused, AccountSource.MANUAL)
        // Tracker.trackedEvents records sent events; the last one comes from the
        // handleLoginResponse call just above.
        val event = Tracker.trackedEvents.last() as LoginStatusEvent
        assertEquals("EmailorPasswordIncorrect", event.params["status"])
        assertEquals(email, event.params["emailField"])
        assertEquals("GET_TOKEN", event.params["method"])
    }

    @Test
    fun serversListFetch() {
        // Two servers: a free public one in DE, and one tied to the corp_id "other-corp".
        admin("admin/server", "domain_name=de1.vpn.test&country=DE&country_name=Germany&city=Berlin&server_load=12&is_free=1&server_type=openvpn")
        admin("admin/server", "domain_name=mine.vpn.test&country=NL&city=Amsterdam&server_type=openvpn&corp_id=other-corp")

        // getOrThrow rethrows the failure if fetchServers returned one.
        val servers = runBlocking { ServersRepository(serversApi()).fetchServers("0") }.getOrThrow()

        // Another account's personal server is not listed.
        val server = servers.single()
        assertEquals("de1.vpn.test", server.domain)
        assertTrue(server.isFree)
        // The answer's keys go in before the redirect-gateway line; blank lines are dropped.
        val lines = server.config.lines()
        // indexOf gives -1 when a line is absent, and "0 until" excludes -1. The certificate line
        // must therefore exist and come before the redirect-gateway line; without that line the
        // range is empty and the check fails.
        assertTrue(lines.indexOf("-----BEGIN CERTIFICATE-----") in 0 until lines.indexOf("redirect-gateway def1"))
        assertFalse(lines.any { it.isBlank() })
    }

    /** An openvpn config without a redirect-gateway line still gets the answer's keys, at its end. */
    @Test
    fun serverConfigWithoutRedirectGatewayGetsTheKeysAtTheEnd() {
        // This config has no redirect-gateway line.
        val server = Server(city = "Oslo", country = "NO", countryName = "Norway", domain = "no1.vpn.test", load = 1,
            config = "client\nremote no1.vpn.test 1194", vip = false, group = "openvpn", isFree = true, personal = false)
        // Answers in place, with no network, so only ServersRepository's config assembly is
        // exercised.
        val api = object : ServersApi {
            override suspend fun loadServers(url: String, corpId: String) =
                Response.success(ServersResponse(list = listOf(server), ovpn = OpenVpnKeyConfig("KEY", null, null, null)))
        }

        val servers = runBlocking { ServersRepository(api).fetchServers("0") }.getOrThrow()

        // The original config, a newline, the key text "KEY" from OpenVpnKeyConfig's only non-null
        // field, then a closing newline.
        assertEquals("client\nremote no1.vpn.test 1194\nKEY\n", servers.single().config)
    }
}
