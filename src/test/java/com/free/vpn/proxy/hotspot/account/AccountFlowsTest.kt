package com.free.vpn.proxy.hotspot.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountSource
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.Marker
import com.free.vpn.proxy.hotspot.TrackFunnelEvent
import com.free.vpn.proxy.hotspot.ViewModelComponentImpl
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account screens' jobs as the app joins them: each view model comes from the app's own
 * view-model component, AccountRepository is the one PandaApp's start-up set up, and the account
 * API list setting points it at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFlowsTest {
    private val backend = SupportBackend()
    private val app = ApplicationProvider.getApplicationContext<PandaApp>()
    private val vms = ViewModelComponentImpl(app.generatedComponent() as AppComponent, null, null)
    private val settings get() = AccountRepository.settings as AppSettingsImpl
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val email = "user${System.nanoTime()}@mail.test"

    @Before
    fun pointAtBackend() {
        ConfigStore.prefs.edit().putString("acc_api_urls", """["${backend.base}"]""").commit()
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private fun signedIn(login: String = email, password: String = "secret12") {
        assertFalse(AccountRepository.createTrialEmail(login, password).blockingGet().isError)
        settings.handleLoginResponse(AccountRepository.getTokenEmail(login, password).blockingGet(), AccountSource.MANUAL)
    }

    private fun <E : Marker> eventsOf(vm: StateAndEventsViewModel<*, E>): List<E> =
        mutableListOf<E>().also { list -> scope.launch { vm.event.collect { list += it } } }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun List<*>.succeeded() = any { (it as? TrackFunnelEvent)?.action?.endsWith("Success") == true }

    @Test
    fun changePasswordLetsTheNewPasswordLogIn() {
        signedIn()
        val vm = vms.changePasswordVmProvider.get() as ChangePasswordVM

        vm.changePassword("secret12", "newpass34", "newpass34")
        waitUntil { !vm.viewState.value.isLoading }

        assertEquals("newpass34", settings.getPassword())
        assertFalse(AccountRepository.getTokenEmail(email, "newpass34").blockingGet().isError)
        assertTrue(AccountRepository.getTokenEmail(email, "secret12").blockingGet().isError)
    }

    @Test
    fun changeEmailMovesTheAccountAndAnUsedOneIsRefused() {
        signedIn()
        val taken = "taken${System.nanoTime()}@mail.test"
        assertFalse(AccountRepository.createTrialEmail(taken, "secret12").blockingGet().isError)
        val vm = vms.changeEmailVmProvider.get() as ChangeEmailVM
        val events = eventsOf(vm)

        vm.changeEmail(taken)
        waitUntil { vm.viewState.value.apiError != null }
        assertEquals(AccountApiError.LoginWasUsed, vm.viewState.value.apiError)

        val newEmail = "new${System.nanoTime()}@mail.test"
        vm.changeEmail(newEmail)
        waitUntil { events.succeeded() }
        assertFalse(AccountRepository.getTokenEmail(newEmail, "secret12").blockingGet().isError)
    }

    @Test
    fun changePhoneMakesThePhoneTheLogin() {
        signedIn()
        val vm = vms.changePhoneNumberVmProvider.get() as ChangePhoneNumberVM
        val events = eventsOf(vm)

        vm.changePhone("1-555-010-2030")
        waitUntil { events.succeeded() }

        assertFalse(AccountRepository.getTokenPhone("15550102030", "secret12").blockingGet().isError)
    }

    @Test
    fun deleteAccountRemovesItOnTheBackend() {
        signedIn()
        val vm = vms.profileVmProvider.get() as ProfileVM

        vm.deleteUser()
        waitUntil { !vm.viewState.value.isLoading }

        assertEquals(AccountApiError.UserNotFound, AccountRepository.getTokenEmail(email, "secret12").blockingGet().account!!.getApiError())
    }

    @Test
    fun restorePasswordByEmailCompletesAndUnknownEmailIsRefused() {
        assertFalse(AccountRepository.createTrialEmail(email, "secret12").blockingGet().isError)
        val vm = vms.restorePasswordVmProvider.get() as RestorePasswordVM
        val events = eventsOf(vm)

        vm.restorePasswordEmail(email)
        waitUntil { LoginCompletedEvent in events }
        // The backend replaced the password.
        assertTrue(AccountRepository.getTokenEmail(email, "secret12").blockingGet().isError)

        vm.restorePasswordEmail("nobody${System.nanoTime()}@mail.test")
        waitUntil { vm.viewState.value.apiError != null }
        assertEquals(AccountApiError.UserNotFound, vm.viewState.value.apiError)
    }

    @Test
    fun phoneVerificationCodeIsReceivedAndChecked() {
        val vm = vms.restorePasswordVmProvider.get() as RestorePasswordVM

        vm.restorePasswordPhone("1-555-010-4050", "newpass34", "newpass34")
        waitUntil { vm.lastConfirmationCode.isNotEmpty() }

        assertFalse(vm.validateConfirmationCode("00000", codeTargetLength = 4))
        assertTrue(vm.validateConfirmationCode(vm.lastConfirmationCode, codeTargetLength = 4))
        assertNull(vm.viewState.value.apiError)
    }
}
