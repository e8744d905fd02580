package com.free.vpn.proxy.hotspot.account

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.support.settingsStore
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * E-mail login as the login screen runs it: LoginVM asks the account API (the backend stand-in,
 * which the account API list setting points at) and an unknown login comes back as the backend's
 * error code in the screen state.
 */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {
    private val backend = SupportBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun unknownEmailLoginShowsTheBackendsUserNotFound() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        IntentUtils.context = app
        ConfigStore.init(app)
        ConfigStore.prefs.edit().putString("acc_api_urls", """["${backend.base}"]""").commit()
        val settings = AccountRepository2(app)
        AccountRepository.init(app, settings, settingsStore(app))
        val vm = LoginVM(settings)

        vm.makeEmailSignIn("nobody@mail.test", "secret1")
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.viewState.value.apiError == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AccountApiError.UserNotFound, vm.viewState.value.apiError)
        assertFalse(vm.viewState.value.isLoading)
        assertFalse(settings.isLoggedIn())
    }
}
