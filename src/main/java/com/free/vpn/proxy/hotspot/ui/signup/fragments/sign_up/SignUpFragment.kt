/*
 * Runs the account sign-up screen: a tabbed pager with phone and email pages, driven by SignUpVM.
 * Validation errors flow from vm.viewState into each page's input layouts. One-off events from
 * vm.event open the device-exists dialog or finish sign-up. The create button routes by the
 * current page: the email fields go to makeEmailSignup, and a phone number goes to makePhoneSignup
 * after SMS consent is requested from Play services. Once a confirmation code is held, the phone
 * page submits through SignUpPhoneSubmitAction. The trial flag from the navigation arguments
 * changes the promo text and where completion leads.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.CountrySelectionObserver
import com.free.vpn.proxy.hotspot.LocaleUtils
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.AccountErrorAction
import com.free.vpn.proxy.hotspot.UiText
import com.free.vpn.proxy.hotspot.SignInGoogle
import com.free.vpn.proxy.hotspot.SignUpPhoneSubmitAction
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.emptyIfNull
import com.free.vpn.proxy.hotspot.hideKeyboard
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.navigateSafe
import com.free.vpn.proxy.hotspot.onTabSelected
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.CreateAccountAction
import com.free.vpn.proxy.hotspot.databinding.FragmentSignUpBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.ui.signup.dialog.DeviceExistsDialog

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(
    R.layout.fragment_sign_up
) {

    @Inject
    lateinit var settingRepository: AppSettings

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var settingsStore: SettingsStore

    val vm by viewModels<SignUpVM>()
    val vb by viewBinding(FragmentSignUpBinding::bind)

    /**
     * Lazy because it needs requireContext() and vb.pager, which exist only after attach and view
     * binding. The only callback wired in is the country picker; the other three are no-ops.
     */
    val adapter by lazy {
        SignUpPagerAdapter(
            requireContext(),
            vb.pager,
            {},
            ::showCountrySelectDialog,
            {},
            {},
            LaunchMode.SIGN_UP
        )
    }

    val args: SignUpFragmentArgs by navArgs()
    private val trialMode: Boolean by lazy {
        args.isTrial
    }

    /**
     * A chosen country is handed to the adapter, and a null choice is ignored. The second callback
     * scrolls the pager to the email page.
     */
    private val selectCountryController: CountrySelectionObserver =
        CountrySelectionObserver(
            this,
            { country -> country?.let(adapter::changeCountry) },
            { vb.pager.setCurrentItem(SignUpPagerAdapter.TYPE_EMAIL, true) }
        )

    override val navRole: DrawerAction
        get() = DrawerAction.Back

    override val showSupportIcon: Boolean
        get() = false
    override val showAccountButton: Boolean
        get() = false
    override val showBottomSupportSheet: Boolean
        get() = false
    override val showLanguageChangeButton: Boolean
        get() = true
    override val titleResId: Int = R.string.sign_up_cap

    override var toolbarBarBgColorId: Int? = R.color.colorSecondary
    override val tvContentWidthFraction: Float
        get() = 0.55f

    override fun observeEvents() {
        observeEvents(vm.event) {
            // Any event other than these two is ignored.
            when (it) {
                is SignUpVEvent.ShowDeviceExistsDialog -> showDeviceExistsDialog()
                is LoginCompletedEvent -> onSignupCompleted()
                else -> Unit
            }
        }
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, { it.emailError }) {
            handleEmailErrorState(it)
        }
        observeWithFocus(vm.viewState, { it.phoneError }) {
            handlePhoneErrorState(it)
        }
        observeWithFocus(vm.viewState, { it.passwordError }) {
            handlePasswordErrorState(it)
        }
        observeWithFocus(vm.viewState, { it.confirmPasswordError }) {
            handlePasswordConfirmationErrorState(it)
        }
        observeWithFocus(vm.viewState, { it.confirmCodeError }) {
            handleConfirmationCodeErrorState(it)
        }
        observeWithFocus(vm.viewState, { it.errorLabel }) {
            showErrorLabel(it)
        }
        // Request from the view model to use Play services for the phone flow.
        observe(vm.shouldUsePlayServices) { shouldUse ->
            if (shouldUse) {
                val phone = getPhone()
                // Both null and "" return here, since null != false is true.
                if (phone?.isEmpty() != false) return@observe
                // The number was read before the field is cleared, so consent and sign-up still
                // use it.
                viewLifecycleScope.launch {
                    adapter.getPhoneHolder()?.binding?.phoneField?.setText("")
                    baseActivity.launchGmsConsent(phone)
                    vm.makePhoneSignup(phone)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MetricManager.userActionEvent(CreateAccountAction.ScreenLaunch)
    }

    /**
     * Keeps vm.phoneAppHash in step with stored settings for the life of the view. A null result
     * or a blank hash sets it to null. The injected AppSettings must be an AppSettingsEditor, or
     * the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (settingRepository as AppSettingsEditor)
            .settingsFlow()
            .onEach { result ->
                vm.phoneAppHash = result?.phoneAppHash?.takeIf { it.isNotBlank() }
            }
            .launchIn(viewLifecycleScope)
    }

    override fun setUpViews() = with(vb) {
        promoTitle3.isVisible = !LocaleUtils.shouldHidePromo()
        // In trial mode the layout's own promo texts stay in place.
        if (!trialMode) {
            promoTitle1.text = getString(R.string.sign_up_we_support)
            promoTitle2.text = getString(R.string.sign_up_promo_server)
            promoTitle3.text = getString(R.string.sign_up_cap)
        }
        pager.adapter = adapter
        tabLayout.setupWithViewPager(pager)

        // Each tab change clears email and phone errors, so a stale error from the other page is
        // not shown.
        tabLayout.onTabSelected {
            vm.updateState { copy(emailError = null, phoneError = null) }
            if (it.position == 0) {
                ViewUtils2.showKeyboard(requireView())
                adapter.getPhoneHolder()?.binding?.phoneNumberCountryCode?.text = adapter.getPhoneHolder()?.binding?.phoneNumberCountryCode?.text ?: (Locale.getDefault().country + " +1")
            } else {
                hideKeyboard()
            }

            adapter.currentPage = it.position
            // Position 1 goes through the else branch first, so the keyboard is hidden and then
            // shown again here.
            if (it.position == 1) {
                ViewUtils2.showKeyboard(requireView())
            }
        }

        btnCreate.setOnClickListener {
            vm.updateState { copy(emailError = null, phoneError = null) }
            // Once the code has come, the phone page's fields create the account.
            if (adapter.isPhonePage && vm.lastConfirmationCode.isNotBlank()) {
                SignUpPhoneSubmitAction(this@SignUpFragment).submitPhone()
                return@setOnClickListener
            }
            if (adapter.isPhonePage) {
                viewLifecycleScope.launch {
                    // Falls back to "" when there is no phone holder.
                    val phone = adapter.getPhoneHolder()?.getFullPhoneNumber() ?: ""

                    getPhone()?.let {
                        if (it.isNotEmpty()) {
                            baseActivity.launchGmsConsent(it)
                        }
                    }
                    // Sign-up is attempted even with an empty number; only the consent request is
                    // skipped.
                    vm.makePhoneSignup(phone)
                }
                return@setOnClickListener
            }
            MetricManager.userActionEvent(CreateAccountAction.ClickEmailRegistration)
            // With no email holder, nothing is submitted.
            adapter.getEmailHolder()?.apply {
                vm.makeEmailSignup(
                    getEmail(),
                    getPassword(),
                    binding.emailPasswordConfirmField.text.toString()
                )
            }
        }
        btnHaveAccount.setOnClickListener {
            MetricManager.userActionEvent(CreateAccountAction.ClickLogIn)
            openLogin()
        }
    }

    fun getPhone(): String? {
        return adapter.getPhoneHolder()?.getFullPhoneNumber()
    }

    /**
     * Opens the login screen for an existing account at the appropriate stage of the registration flow.
     */
    @SuppressLint("RestrictedApi")
    private fun openLogin() {
        with(findNavController()) {
            val backStack = currentBackStack.value
            // Finds the last entry that is neither subscriptionFragment nor paywallFragment and
            // takes the index after it. If every entry is one of those, it falls back to the last
            // mainFragment entry.
            val initialIndex = backStack.indexOfLast { entry ->
                when (entry.destination.id) {
                    R.id.subscriptionFragment, R.id.paywallFragment -> false
                    else -> true
                }
            }
                .takeIf { it != -1 }
                ?.let { it + 1 }
                ?: backStack.indexOfLast { it.destination.id == R.id.mainFragment }
            // An index past the end, or -1 from the fallback, resolves to mainFragment. For
            // example, with the stack [main, signUp], the last kept entry is at 1, and index 2 is
            // past the end, so popping goes to mainFragment.
            val backToId = backStack.map { it.destination.id }.getOrElse(initialIndex) { R.id.mainFragment }
            // popUpTo without inclusive keeps the backToId entry on the stack under the new
            // destination.
            this@SignUpFragment.navigate(i.B()) { popUpTo(backToId) }
        }
    }

    fun handleEmailErrorState(error: AccountErrorAction?) {
        // Any non-null error sets the flag; null clears it.
        adapter.getEmailHolder()?.binding?.emailLayout?.error = error?.let { true }.orDefault(false)
    }

    fun handlePhoneErrorState(error: AccountErrorAction?) {
        adapter.getPhoneHolder()?.binding?.phoneNumberLayout?.error = error?.let { true }.orDefault(false)
    }

    /**
     * Both pages have password fields, so each page's layout is flagged only while that page is
     * current, and the other page's layout is cleared.
     */
    fun handlePasswordErrorState(error: AccountErrorAction?) {
        adapter.getPhoneHolder()?.binding?.phonePasswordLayout?.error =
            error?.let { true }.orDefault(false) && adapter.isPhonePage
        adapter.getEmailHolder()?.binding?.emailPasswordLayout?.error =
            error?.let { true }.orDefault(false) && adapter.isEmailPage
    }

    fun handlePasswordConfirmationErrorState(error: AccountErrorAction?) {
        // Same page-gated rule as the password layouts.
        adapter.getPhoneHolder()?.binding?.phonePasswordConfirmLayout?.error =
            error?.let { true }.orDefault(false) && adapter.isPhonePage
        adapter.getEmailHolder()?.binding?.emailPasswordConfirmLayout?.error =
            error?.let { true }.orDefault(false) && adapter.isEmailPage
    }

    private fun handleConfirmationCodeErrorState(error: AccountErrorAction?) {
        adapter.getPhoneHolder()?.binding?.verificationCodeLayout?.error = error?.let { true }.orDefault(false)
    }

    fun onSignupCompleted() {
        // Trial sign-up goes to openSplashTrial. Otherwise prs_completed is stored as true, and
        // the directions come from mainActivity.openSubscriptions(), which throws if mainActivity
        // is null.
        val directions = if (trialMode) ActionOnlyNavDirections(R.id.openSplashTrial) else {
            (settingRepository as AppSettingsEditor).putBoolean("prs_completed", true)
            mainActivity!!.openSubscriptions()
        }
        navigateSafe(directions, null)
    }

    /**
     * The web-login choice always opens login. The other choice opens it only when router.isSigned
     * is not true, which includes null.
     */
    fun showDeviceExistsDialog() {
        DeviceExistsDialog(
            onGotoWebLoginClicked = {
                openLogin()
            },
            onGotoCabClicked = {
                if (router.isSigned != true) {
                    openLogin()
                }
            }
        ).show(childFragmentManager, "DeviceExistsDialog")
    }

    fun showCountrySelectDialog() {
        selectCountryController.relaunchCountryDialog(true)
    }

    /**
     * A null text hides the label and empties it; otherwise the text is resolved against the
     * context and shown.
     */
    fun showErrorLabel(textData: UiText?) = with(vb.errorLabel) {
        isVisible = textData != null
        text = textData?.run {
            asString(requireContext())
        }.emptyIfNull()
    }

}

/** Lets Play services read the confirmation code from the SMS sent to [phone], with the user's consent. */
private fun NewBaseActivity.launchGmsConsent(phone: String) {
    SignInGoogle.getInstance().startSmsUserConsent(this, phone)
}
