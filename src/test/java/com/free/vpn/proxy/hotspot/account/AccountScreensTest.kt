/*
 * Drives MainActivity's account screens end to end under Robolectric, against a SupportBackend
 * HTTP server that the whole class shares and that is stopped once after the last test. Each test
 * builds the activity and points the app's account API URL list at that server. It then taps,
 * types and waits its way through the nav graph, checking the current destination, what
 * AccountRepository2 holds, and whether credentials work when posted straight to the server. All
 * helpers read the mutable activity field, so a test that builds a new activity redirects every
 * later lookup. Logins carry a per-instance stamp, so each test registers fresh accounts on the
 * shared server.
 */
package com.free.vpn.proxy.hotspot.account

import android.Manifest
import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi
import com.free.vpn.proxy.hotspot.support.SupportBackend
import com.free.vpn.proxy.hotspot.support.above
import com.free.vpn.proxy.hotspot.support.tapAtCentre
import com.free.vpn.proxy.hotspot.ui.components.TextInputContainerLayout
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.google.android.material.tabs.TabLayout
import dagger.internal.Provider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpURLConnection
import java.net.URL

/** The account screens as a user reaches them from MainActivity's drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * One server for every test in the class; it keeps the accounts that earlier tests registered,
     * which is why every login carries the stamp.
     */
    companion object {
        private val backend = SupportBackend()

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    private lateinit var activity: MainActivity
    /**
     * A getter rather than a stored value, so it follows the activity field after a test rebuilds
     * or recreates the activity.
     */
    private val settings get() = activity.settings as AccountRepository2
    private val stamp = System.nanoTime().toString().takeLast(8)
    private val email = "u$stamp@mail.test"
    private val phone = "138$stamp"          // typed after the +86 prefix
    private val fullPhone = "86$phone"       // the login the app sends

    /**
     * JUnit makes a new instance per test, so every test starts from a freshly set-up activity and
     * a fresh stamp.
     */
    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Stores a JSON array holding only the server's base URL. commit() writes synchronously,
        // so the value is in place before the looper runs pending work.
        ConfigStore.prefs.edit().putString("acc_api_urls", """["${backend.base}"]""").commit()
        ShadowLooper.idleMainLooper()
    }

    /** Asks the stand-in directly. */
    private fun backendText(path: String, form: String): String {
        // A raw form POST that bypasses the app. The form string is sent as given, without URL
        // encoding, so callers pass plain values.
        val c = URL(backend.base + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        // On an HTTP error status, HttpURLConnection throws when the input stream is read, so a
        // failing call ends the test rather than returning text.
        return c.inputStream.bufferedReader().readText()
    }
    /**
     * Success is judged only by this substring in the JSON reply; any other reply counts as a
     * failure.
     */
    private fun backendOk(path: String, form: String) = backendText(path, form).contains("\"isError\":false")
    /**
     * The parameter name is picked by '@': "email" for addresses, "phone" otherwise. The aToken
     * defaults to "probe", and the devices test passes its own value to add a second device.
     */
    private fun tokenOk(login: String, pwd: String, device: String = "probe") =
        backendOk("rest/account/token", "${if (login.contains('@')) "email" else "phone"}=$login&pwd=$pwd&aToken=$device")

    /**
     * Pumps the main looper and sleeps 20 ms, up to 250 rounds (about 5 s). On timeout it returns
     * silently, so the assertion that follows is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }
    /**
     * The NavHost sits in fragment_container, and its child manager's primary navigation fragment
     * is the current screen. The double !! throws if either is missing.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
    private val here get() = activity.navController.currentDestination!!.id
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
    /**
     * Idles after the click so that navigation, dialogs and view updates posted by the click have
     * run before the next lookup.
     */
    private fun tap(id: Int) { view<View>(id).performClick(); ShadowLooper.idleMainLooper() }
    /**
     * Only sets text, with no idle; a following tap() pumps the looper.
     */
    private fun type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> view<EditText>(id).setText(text) }
    /**
     * Selects the tab in code. touchTab, by contrast, checks that a real touch lands on it.
     */
    private fun tab(index: Int) { view<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select(); ShadowLooper.idleMainLooper() }
    /** A finger on the tab's centre, dispatched to the window as a touch; returns the tab then selected. */
    private fun touchTab(index: Int): Int {
        val tabs = view<TabLayout>(R.id.tabLayout)
        val t = tabs.getTabAt(index)!!.view
        // Scrolls the tab into view first, so the centre tap hits the tab and not whatever sits at
        // that spot off-screen.
        t.requestRectangleOnScreen(android.graphics.Rect(0, 0, t.width, t.height), true)   // scrolled to, as a user would
        tapAtCentre(activity, t)
        ShadowLooper.idleMainLooper()
        // Returns the selected position, so callers can assert that the touch actually switched
        // tabs.
        return tabs.selectedTabPosition
    }
    /** Opens the password reset from the drawer and asks for an SMS code for [phone]. */
    private fun requestResetCode(): RestorePasswordVM {
        drawerAccount()
        tap(R.id.btnForgotPassword)
        val vm = (screen() as ResetPasswordFragment).vm
        type(R.id.phoneField to phone)
        tap(R.id.btn_restore)
        // The view model keeps the last code the server sent; callers type it into the code field,
        // because no SMS arrives in tests.
        waitFor { vm.lastConfirmationCode.isNotEmpty() }
        return vm
    }
    /**
     * Screens name the error view either errorLabel or error_label. findViewById returns null for
     * the first id when it is missing, so the second is tried.
     */
    private fun label() = (screen().requireView().findViewById(R.id.errorLabel) ?: view<TextView>(R.id.error_label)).text.toString()
    /**
     * Resolves the resource account_error_code_<code> by name at runtime. getIdentifier gives 0
     * when no such string exists, and getString(0) then throws.
     */
    private fun error(code: Int) = activity.getString(activity.resources.getIdentifier("account_error_code_$code", "string", activity.packageName))
    /**
     * The drawer's account entry opens the login screen when logged out and the profile when
     * logged in, as the tests below assert.
     */
    private fun drawerAccount() { activity.vb.drawerContent.btnAccount.performClick(); ShadowLooper.idleMainLooper() }
    private fun confirm(tag: String) {
        // Idles first, so the dialog fragment's transaction has committed before it is looked up
        // by tag.
        ShadowLooper.idleMainLooper()
        (screen().childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(R.id.btn_ok).performClick()
    }

    /**
     * The login screen must already be reachable through open(). By default that is the drawer,
     * but tests already on the login screen pass an empty lambda or an idle call.
     */
    private fun logIn(login: String, pwd: String, expectMain: Boolean = true, open: () -> Unit = ::drawerAccount) {
        open()
        assertEquals(R.id.loginFragment, here)
        // Tab 1 holds the email fields and tab 0 the phone fields.
        tab(if (login.contains('@')) 1 else 0)
        if (login.contains('@')) type(R.id.emailField to login, R.id.emailPasswordField to pwd)
        else type(R.id.phoneField to login, R.id.phonePasswordField to pwd)
        tap(R.id.btnLogin)
        // When a refusal is expected, expectMain is false and the caller waits on the error label
        // instead.
        if (expectMain) waitFor { here == R.id.mainFragment }
    }

    /**
     * Replaces the component's countryApi provider with a Retrofit client at the server's base
     * URL, so the picker lists the countries posted to admin/country. It must run before the
     * picker opens.
     */
    private fun useCountryStandIn() {   // the countries service: the stand-in
        ((activity.application as PandaApp).generatedComponent() as AppComponent).countryApi = Provider {
            Retrofit.Builder().baseUrl(backend.base).addConverterFactory(GsonConverterFactory.create()).build().create(CountryApi::class.java)
        }
    }
    /** A finger on the flag (the overlay over the country row takes the touch) opens the country picker. */
    private fun openCountryPicker(flag: Int): Dialog {
        tapAtCentre(activity, view(flag))
        ShadowLooper.idleMainLooper()
        // The picker is a DialogFragment added to the screen's child manager under this tag; its
        // Dialog holds the list and the search box.
        return (screen().childFragmentManager.findFragmentByTag("SelectCountryPhoneDialog") as DialogFragment).requireDialog()
    }
    /** On the change-phone screen: a new number goes out after the dial code [code], and the account logs in with it. */
    private fun changePhoneTo(code: String) {
        // The new number starts with 139, so it differs from the 138 number the account was
        // registered with.
        val newPhone = "139$stamp"
        type(R.id.phoneField to newPhone)
        tap(R.id.btnChange)
        waitFor { here == R.id.doneFragment }
        // The stored login is the dial code without '+' followed by the number. For example, "32"
        // and "13956789012" give "3213956789012". The password is unchanged, so the server must
        // accept secret12 for the new login.
        assertEquals("$code$newPhone", settings.getLogin())
        assertTrue(tokenOk("$code$newPhone", "secret12"))
    }

    /**
     * Registers directly on the server (registerEmail or registerPhone, chosen by '@'), so tests
     * that are not about sign-up start with an existing account.
     */
    private fun register(login: String, pwd: String = "secret12") = assertTrue(
        backendOk("rest/account/register${if (login.contains('@')) "Email" else "Phone"}",
            "${if (login.contains('@')) "email" else "phone"}=$login&pwd=$pwd&idfa=other$stamp"))

    @Test
    fun signUpByEmailOnceThenTheSameEmailIsRefused() {
        drawerAccount()   // logged out: the drawer's entry opens the login screen
        tap(R.id.btnRegister)
        assertEquals(R.id.signUpFragment, here)
        tap(R.id.btn_have_account)
        assertEquals(R.id.loginFragment, here)
        tap(R.id.btnRegister)
        tab(1)
        type(R.id.emailField to email, R.id.emailPasswordField to "secret12", R.id.emailPasswordConfirmField to "secret12")
        tap(R.id.btn_create)
        // A successful email sign-up lands on the subscription screen and stores the email as the
        // login.
        waitFor { here == R.id.subscriptionFragment }
        assertEquals(R.id.subscriptionFragment, here)
        assertEquals(email, settings.getLogin())
        assertTrue(tokenOk(email, "secret12"))

        // Back returns to the sign-up screen, so the same email can be submitted a second time.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        tab(1)
        type(R.id.emailField to email, R.id.emailPasswordField to "secret12", R.id.emailPasswordConfirmField to "secret12")
        tap(R.id.btn_create)
        waitFor { label().isNotEmpty() }
        assertEquals(error(64), label())
    }

    @Test
    fun connectWhileLoggedOutSignsUpForTheTrialAndShowsTheTrialScreen() {
        // The notification permission is granted up front; the connect tap then goes to sign-up,
        // not to a permission prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.findViewById<View>(R.id.btnVpnAction).performClick()
        waitFor { here == R.id.signUpFragment }
        tab(1)
        type(R.id.emailField to email, R.id.emailPasswordField to "secret12", R.id.emailPasswordConfirmField to "secret12")
        tap(R.id.btn_create)
        waitFor { here == R.id.trialFragment }
        // This title, not the subscription screen, marks a sign-up reached from the connect
        // button.
        assertEquals(activity.getString(R.string.title_trial_activated), view<TextView>(R.id.title2).text.toString())
        assertEquals(email, settings.getLogin())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun phoneSignUpCreatesTheAccountWithTheSmsCode() {
        (1..25).forEach { backend.post("admin/country", "name=Land$it&root=%2B&suffixes=${it + 10}&png=${backend.base}gb.png") }   // the 22nd: Land22, +32
        useCountryStandIn()
        drawerAccount()
        tap(R.id.btnRegister)
        // In sign-up, the phone tab shows the code button, the code field and the confirm-password
        // field.
        assertTrue(view<View>(R.id.btnGetCode).isShown && view<View>(R.id.codeField).isShown && view<View>(R.id.phonePasswordConfirmField).isShown)
        val code = view<TextView>(R.id.phoneNumberCountryCode)
        assertEquals("+86", code.text.toString())   // the dial code the number goes out with, from the start
        val dialog = openCountryPicker(R.id.ic_phone_country)
        val list = dialog.findViewById<RecyclerView>(R.id.countryList)
        val search = dialog.findViewById<EditText>(R.id.search_text)
        // Reads the codes of the rows currently laid out, not the adapter's items, so it changes
        // as the list filters.
        val codes = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.code).text.toString() } }
        // The list is filled asynchronously from the server; "+11" is Land1, the first posted.
        waitFor { codes().firstOrNull() == "+11" }
        assertEquals(20, list.adapter!!.itemCount)   // 20 of the 25: the 22nd is reached by the search
        assertTrue(search.isShown && search.height > 0 && search.hint.isNotEmpty() && above(search, list))
        search.setText("Nowhere")
        waitFor { list.childCount == 0 }
        assertEquals(0, list.childCount)
        search.setText("")
        waitFor { codes().firstOrNull() == "+11" }
        // "+3" matches the codes +30 to +35, which are Land20 to Land25. Land21 to Land25 are
        // outside the first 20 items, so they are found only through the search.
        search.setText("+3")   // part of the 22nd's code
        waitFor { codes().firstOrNull() == "+30" }
        assertTrue("+32" in codes() && codes().all { it.startsWith("+3") })
        // The row is tapped in the dialog's own window, because the dialog draws above the
        // activity's window.
        tapAtCentre(dialog.window!!, list.getChildAt(codes().indexOf("+32")))   // a finger on the row, in the dialog's window
        ShadowLooper.idleMainLooper()
        assertEquals("+32", code.text.toString())
        type(R.id.phoneField to phone)
        tap(R.id.btn_create)
        val vm = (screen() as SignUpFragment).vm
        // The first tap of btn_create with only a number asks the server for the code.
        waitFor { vm.lastConfirmationCode.isNotEmpty() }   // the code the SMS brings
        type(R.id.phonePasswordField to "secret12", R.id.phonePasswordConfirmField to "secret12", R.id.codeField to vm.lastConfirmationCode)
        val password = view<EditText>(R.id.phonePasswordField)
        // Starts masked; the toggle inside phonePasswordLayout switches off the
        // PasswordTransformationMethod.
        assertTrue(password.transformationMethod is PasswordTransformationMethod)   // masked until its toggle shows it
        view<View>(R.id.phonePasswordLayout).findViewById<View>(R.id.password_toggle).performClick()
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        tap(R.id.btn_create)
        waitFor { here == R.id.subscriptionFragment }
        assertEquals("32$phone", settings.getLogin())
        assertTrue(tokenOk("32$phone", "secret12"))   // the stand-in holds the number with the picked code
    }

    @Test
    fun logInShowsAWrongPasswordAndSignsInWithTheRightOne() {
        register(email)
        // Captured before the failed login, so the assertion below can show that the refused
        // attempt left the stored password as it was.
        val stored = settings.getPassword()
        // Reaches the login screen through the paywall's Log in button instead of the drawer.
        logIn(email, "wrong99", expectMain = false) {   // from the paywall's Log in
            activity.vb.drawerContent.btnBuySubscription.performClick()
            ShadowLooper.idleMainLooper()
            tap(R.id.btn_log_in)
        }
        waitFor { label().isNotEmpty() }
        // The server's refusal shows the app's text for error 23, and the account stays logged
        // out.
        assertEquals(error(23), label())
        assertFalse(settings.isLoggedIn())
        assertEquals(stored, settings.getPassword())   // a refused login stores nothing

        type(R.id.emailPasswordField to "secret12")
        tap(R.id.btnLogin)
        waitFor { here == R.id.mainFragment }
        assertEquals(email, settings.getLogin())
        assertEquals("secret12", settings.getPassword())
    }

    @Test
    fun logInByEmailAfterGoingToRegisterOrForgotPasswordAndBack() {
        register(email)
        drawerAccount()
        // Each round leaves the login screen, returns with Back, and then tries a wrong password
        // on the restored screen. The open lambda only idles, because the screen is already
        // showing.
        for (away in listOf(R.id.btnRegister, R.id.btnForgotPassword)) {
            tap(away)
            activity.onBackPressedDispatcher.onBackPressed()
            logIn(email, "wrong99", expectMain = false, open = ShadowLooper::idleMainLooper)
            waitFor { label().isNotEmpty() }
            assertEquals(error(23), label())
        }
        type(R.id.emailPasswordField to "secret12")
        tap(R.id.btnLogin)
        waitFor { here == R.id.mainFragment }
        assertEquals(email, settings.getLogin())
        drawerAccount()
        // After login, the drawer entry opens the profile, which shows the email.
        assertEquals(email, view<TextView>(R.id.email).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h760dp-xhdpi")   // the tabs as a device lays them out
    fun resetPasswordByEmailAndByPhone() {
        register(email)
        drawerAccount()
        tap(R.id.btnForgotPassword)
        // Touches the tabs in the order 1, 0, 1, so the email tab is selected after it has been
        // left once.
        for (i in listOf(1, 0, 1)) assertEquals(i, touchTab(i))
        type(R.id.emailField to "nobody$stamp@mail.test")
        tap(R.id.btn_restore)
        waitFor { label().isNotEmpty() }
        // An address with no account shows the text for error 13, and the screen stays put.
        assertEquals(error(13), label())
        type(R.id.emailField to email)
        tap(R.id.btn_restore)
        waitFor { here == R.id.doneFragment }
        // Once the reset reaches the done screen, the old password no longer logs in.
        assertFalse(tokenOk(email, "secret12"))   // the stand-in replaced the password

        register(fullPhone)
        // A new activity starts the phone reset from a fresh back stack; settings and every helper
        // follow the reassigned field.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = requestResetCode()
        // The password fields appear only after the code has been sent.
        assertEquals(View.VISIBLE, view<View>(R.id.phonePasswordLayout).visibility)
        type(R.id.phonePasswordField to "newpass34", R.id.phonePasswordConfirmField to "newpass34", R.id.codeField to vm.lastConfirmationCode)
        tap(R.id.btn_restore)
        waitFor { here == R.id.doneFragment }
        assertEquals(R.id.doneFragment, here)
        assertTrue(tokenOk(fullPhone, "newpass34"))
    }

    @Test
    fun aPhoneCodeAfterARefusedEmailStaysOnTheResetScreen() {
        register(fullPhone)
        drawerAccount()
        tap(R.id.btnForgotPassword)
        val vm = (screen() as ResetPasswordFragment).vm
        // The email tab is refused first, so the later phone code arrives after a failed request
        // on the same view model.
        touchTab(1)
        type(R.id.emailField to "nobody$stamp@mail.test")
        tap(R.id.btn_restore)
        waitFor { label().isNotEmpty() }
        touchTab(0)
        type(R.id.phoneField to phone)
        tap(R.id.btn_restore)
        waitFor { vm.lastConfirmationCode.isNotEmpty() }
        assertNotEquals(R.id.doneFragment, here)   // no link was sent: the code opens the password fields, not the done screen
        assertEquals(View.VISIBLE, view<View>(R.id.phonePasswordLayout).visibility)
    }

    @Test
    fun resetPasswordByPhoneTakesTheCodeOnlyForTheNumberItWasSentTo() {
        // A second registered number with the same stamp, "139…" against "138…".
        val other = "139$stamp"
        register(fullPhone)
        register("86$other")
        val vm = requestResetCode()
        type(R.id.phoneField to other, R.id.phonePasswordField to "newpass34", R.id.phonePasswordConfirmField to "newpass34", R.id.codeField to vm.lastConfirmationCode)
        tap(R.id.btn_restore)
        // Waits for either result: the done screen if the code were accepted for the other number,
        // or an error on the code field.
        waitFor { here == R.id.doneFragment || view<TextInputContainerLayout>(R.id.verificationCodeLayout).error }
        // The other number still logs in with its old password, so no reset was applied to it.
        assertTrue(tokenOk("86$other", "secret12"))   // the code was sent to the first number: the other keeps its password
        assertTrue(view<TextInputContainerLayout>(R.id.verificationCodeLayout).error)
    }

    @Test
    fun changeEmailAndPasswordFromTheProfile() {
        register(email)
        val taken = "taken$stamp@mail.test"
        register(taken)
        logIn(email, "secret12")
        drawerAccount()   // logged in: the profile
        assertEquals(R.id.profileFragment, here)
        // For an email account, the profile's login row is titled with the email string.
        assertEquals(activity.getString(R.string.email), view<TextView>(R.id.email_title).text.toString())
        tap(R.id.btnChangeEmail)
        type(R.id.emailField to taken)
        tap(R.id.btnChange)
        waitFor { label().isNotEmpty() }
        // Changing to an address that another account holds shows the text for error 64, the same
        // one as the duplicate sign-up.
        assertEquals(error(64), label())
        val newEmail = "new$stamp@mail.test"
        type(R.id.emailField to newEmail)
        tap(R.id.btnChange)
        waitFor { here == R.id.doneFragment }
        assertEquals(newEmail, settings.getLogin())
        assertTrue(tokenOk(newEmail, "secret12"))

        // go_back on the done screen returns to the profile.
        tap(R.id.go_back)
        assertEquals(R.id.profileFragment, here)
        tap(R.id.btnChangePassword)
        // The three-character password is rejected locally: the error shows without waiting, since
        // no request is made.
        type(R.id.passwordField to "secret12", R.id.newPasswordField to "abc", R.id.newPasswordConfirmField to "abc")
        tap(R.id.btnChange)
        assertTrue(view<TextInputContainerLayout>(R.id.newPasswordLayout).error)
        // Now the length passes and the confirmation mismatch is flagged instead.
        type(R.id.newPasswordField to "newpass34", R.id.newPasswordConfirmField to "newpass99")
        tap(R.id.btnChange)
        assertFalse(view<TextInputContainerLayout>(R.id.newPasswordLayout).error)
        assertTrue(view<TextInputContainerLayout>(R.id.newPasswordConfirmLayout).error)
        // Neither refusal reached the server, because the old password still works there.
        assertTrue(tokenOk(newEmail, "secret12"))   // neither was sent
        type(R.id.passwordField to "wrong99", R.id.newPasswordField to "newpass34", R.id.newPasswordConfirmField to "newpass34")
        tap(R.id.btnChange)
        waitFor { label().isNotEmpty() }
        // A wrong current password is refused with the text for error 43, and the stored password
        // stays the same.
        assertEquals(error(43), label())
        assertEquals("secret12", settings.getPassword())
        type(R.id.passwordField to "secret12")
        tap(R.id.btnChange)
        waitFor { here == R.id.doneFragment }
        // Only after success does the store hold the new password, and the server accepts it.
        assertEquals("newpass34", settings.getPassword())
        assertTrue(tokenOk(newEmail, "newpass34"))
    }

    @Test
    fun phoneLoginThenChangePhone() {
        register(fullPhone)
        drawerAccount()
        // The login screen's phone tab shows only the password field; the confirm field and code
        // controls belong to sign-up.
        assertTrue(view<View>(R.id.phonePasswordField).isShown)
        assertFalse(view<View>(R.id.phonePasswordConfirmField).isShown || view<View>(R.id.btnGetCode).isShown || view<View>(R.id.codeField).isShown)
        // The number is typed without the dial code, and the app stores it with the +86 prefix's
        // digits, as fullPhone.
        logIn(phone, "secret12", open = {})
        assertEquals(fullPhone, settings.getLogin())
        drawerAccount()
        // For a phone account, the same title view reads "phone".
        assertEquals(activity.getString(R.string.phone), view<TextView>(R.id.email_title).text.toString())   // names the number below it
        tap(R.id.btnChangeEmail)
        // For a phone account, btnChangeEmail opens the change-phone screen.
        assertEquals(R.id.changePhoneFragment, here)
        assertEquals("+86", view<TextView>(R.id.phoneNumberCountryCode).text.toString())   // the code the number goes out with
        changePhoneTo("86")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun changePhoneSendsTheNumberWithThePickedCountry() {
        // A single country whose code, +32, differs from the default +86.
        backend.post("admin/country", "name=Belgium&root=%2B&suffixes=32&png=${backend.base}gb.png")
        useCountryStandIn()
        register(fullPhone)
        logIn(phone, "secret12")
        drawerAccount()
        tap(R.id.btnChangeEmail)
        val dialog = openCountryPicker(R.id.icPhoneCountry)
        val list = dialog.findViewById<RecyclerView>(R.id.countryList)
        dialog.findViewById<EditText>(R.id.search_text).setText("Belgium")
        // Waits until the search has narrowed the list to the one Belgium row.
        waitFor { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.code).text.toString() == "+32" }
        tapAtCentre(dialog.window!!, list.getChildAt(0))
        ShadowLooper.idleMainLooper()
        assertEquals("+32", view<TextView>(R.id.phoneNumberCountryCode).text.toString())
        changePhoneTo("32")
    }

    @Test
    fun placeholderAccountSetsItsDataFromTheProfileCard() {
        val placeholder = "p$stamp@samplemail.test"
        register(placeholder)
        logIn(placeholder, "secret12")
        // An empty stored password hides the whole password row on the profile.
        settings.savePassword("")   // no password stored: no password row
        drawerAccount()
        // The message card invites the user to set their own account data and leads to
        // changeAccountDataFragment.
        assertEquals(View.VISIBLE, view<View>(R.id.messageCard).visibility)
        assertEquals(activity.getString(R.string.change_account_data_message), view<TextView>(R.id.message).text.toString())
        assertTrue(listOf(R.id.pass_title, R.id.pass_copy, R.id.pass_toggle, R.id.password_field).none { view<View>(it).isShown })
        tap(R.id.messageCard)
        assertEquals(R.id.changeAccountDataFragment, here)
        tab(1)
        // The email tab there takes a new email and password, like sign-up.
        type(R.id.emailField to email, R.id.emailPasswordField to "mine5678", R.id.emailPasswordConfirmField to "mine5678")
        tap(R.id.btn_create)
        waitFor { here == R.id.mainFragment }
        assertEquals(email, settings.getLogin())
        assertEquals("mine5678", settings.getPassword())
        drawerAccount()
        // The profile now shows the stored password, with all four password views visible.
        assertEquals("mine5678", view<TextView>(R.id.password_field).text.toString())
        assertTrue(listOf(R.id.pass_title, R.id.pass_copy, R.id.pass_toggle, R.id.password_field).all { view<View>(it).isShown })
        // each value has its title above it; the show box says what it shows
        listOf(R.id.email_title to R.id.email, R.id.expire_date_title to R.id.expire_date_value, R.id.payment_id_title to R.id.payment_id_value,
            R.id.status_title to R.id.status_value, R.id.name_title to R.id.sub_name, R.id.user_id_title to R.id.user_id_value)
            .forEach { (t, v) -> assertTrue(view<TextView>(t).text.isNotBlank() && view<View>(t).bottom <= view<View>(v).top) }
        assertTrue(view<TextView>(R.id.expire_date_vip_title).text.isNotBlank() && view<TextView>(R.id.title_user_info).text.isNotBlank())
        // While hidden, the toggle's text is the "show" string.
        assertEquals(activity.getString(R.string.password_show), view<TextView>(R.id.pass_toggle).text.toString())
        tap(R.id.btnLogout)
        confirm("LogoutConfirmationDialog")
        // Logging out, after the dialog's OK, leads to the login screen, where the new credentials
        // work.
        waitFor { here == R.id.loginFragment }
        logIn(email, "mine5678", open = {})
        assertEquals(R.id.mainFragment, here)
    }

    @Test
    fun devicesListShowsTheAccountsDevicesAndRemovesOne() {
        register(email)
        // A second token request with its own aToken, made before the app logs in, so the account
        // has at least two devices.
        assertTrue(tokenOk(email, "secret12", device = "tablet$stamp"))
        logIn(email, "secret12")
        drawerAccount()
        tap(R.id.btnDevices)
        val list = view<RecyclerView>(R.id.devices_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Measured and laid out by hand at 1000×2000 px, so that the RecyclerView creates child
        // rows to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(settings.getAccountFlow().value!!.devices.size, list.adapter!!.itemCount)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The device's index in the account data is used as a row index, which relies on the
        // adapter keeping the same order.
        val tablet = settings.getAccountFlow().value!!.devices.indexOfFirst { it.aToken == "tablet$stamp" }
        rows[tablet].findViewById<View>(R.id.deleteButton).performClick()
        waitFor { settings.getAccountFlow().value!!.devices.none { it.aToken == "tablet$stamp" } }
        assertEquals(settings.getAccountFlow().value!!.devices.size, list.adapter!!.itemCount)
        // The server's auth reply for the app's token no longer names the removed device.
        assertFalse(backendText("rest/account/auth", "token=${settings.getUserToken()}").contains("tablet$stamp"))
    }

    @Test
    fun logOutThenDeleteAccountLeaveForTheLoginScreen() {
        register(email)
        logIn(email, "secret12")
        val token = settings.getUserToken()
        drawerAccount()
        tap(R.id.btnLogout)
        confirm("LogoutConfirmationDialog")
        waitFor { here == R.id.loginFragment }
        assertEquals(R.id.loginFragment, here)
        waitFor { !settings.isLoggedIn() }
        assertFalse(settings.isLoggedIn())
        // After logout, the server no longer accepts the old token.
        assertFalse(backendOk("rest/account/auth", "token=$token"))

        activity.onBackPressedDispatcher.onBackPressed()
        logIn(email, "secret12")
        // Switches on the sandbox flag so that the delete entry shows.
        settings.putBoolean("sandbox_enabled", true)   // the delete entry shows in market builds or with the sandbox on
        drawerAccount()
        assertEquals(View.VISIBLE, view<View>(R.id.btnDeleteAccount).visibility)
        tap(R.id.btnDeleteAccount)
        confirm("DeleteAccountConfirmationDialog")
        waitFor { here == R.id.loginFragment }
        assertEquals(R.id.loginFragment, here)
        // After deletion, the server answers a token request for this email with error_code 13.
        assertTrue(backendText("rest/account/token", "email=$email&pwd=secret12&aToken=probe").contains("\"error_code\":13"))
    }

    @Test
    fun confirmationDialogsOpenWhileTheProfileIsRecreatedCloseAndOpenAgain() {
        // The controller is kept so that the activity can be recreated; activity is reassigned
        // after each recreate.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        register(email)
        logIn(email, "secret12")
        settings.putBoolean("sandbox_enabled", true)
        drawerAccount()
        // Each button opens its confirmation dialog, and a recreation then takes place while the
        // dialog is open.
        for ((button, tag) in listOf(R.id.btnDeleteAccount to "DeleteAccountConfirmationDialog", R.id.btnLogout to "LogoutConfirmationDialog")) {
            tap(button)
            controller.recreate()   // a rotation
            activity = controller.get()
            ShadowLooper.idleMainLooper()
            // After recreation the new screen has no dialog under that tag, so the dialog does not
            // return on its own.
            assertNull(screen().childFragmentManager.findFragmentByTag(tag))
        }
        // The button still opens its dialog again after recreation, and confirming it logs out.
        tap(R.id.btnLogout)
        confirm("LogoutConfirmationDialog")
        waitFor { here == R.id.loginFragment }
        assertEquals(R.id.loginFragment, here)
    }
}
