/*
 * Runs the login screen, where a user signs in with phone and password, email and password, or a
 * Google token, or goes on to registration or password recovery. Clicks read input from the
 * pager's phone or email page holder and pass it to the view model. The view model reports back
 * through a state object, whose error flags, loading flag and error label are pushed onto the page
 * layouts, and through one-off events. A completed login pops the whole sign-in flow off the
 * navigation back stack, and an API error event opens the device-limit dialog.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.login

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.ApiErrorNavigation
import com.free.vpn.proxy.hotspot.ClearErrorsFunction
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.CountrySelectionObserver
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.InputError
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.OneTapSignIn
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.addOnTabSelected
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.navigateTo
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.orEmptyText
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SignInAction
import com.free.vpn.proxy.hotspot.databinding.FragmentLoginBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.ui.signup.dialog.DevicesLimitDialog
import io.sentry.hints.i
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false
    override val showLanguageChangeButton: Boolean = true
    override val titleResId: Int = R.string.a_login_title
    override val showSupportIcon: Boolean = true
    override val navRole: DrawerAction get() = DrawerAction.Back
    override var toolbarElevation: Float = 6f
    override val tvContentWidthFraction: Float = 0.55f

    private val vm: LoginVM by viewModels()
    val vb: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    @Inject
    lateinit var googleAuthManager: OneTapSignIn

    @Inject
    lateinit var router: Router

    /**
     * Lazy because it needs the context and the view binding, which exist only after the view is
     * created; setUpViews is its first use. It opens the country picker on that callback only and
     * is built in login mode.
     */
    val adapter: SignUpPagerAdapter by lazy {
        SignUpPagerAdapter(
            requireContext(),
            vb.pager,
            {},
            ::showCountrySelectDialog,
            {},
            {},
            LaunchMode.LOGIN
        )
    }
    /**
     * A country that comes back non-null is sent to the adapter, and a null one changes nothing;
     * the second callback clears the error state.
     */
    private val selectCountryController = CountrySelectionObserver(
        this,
        { country -> country?.let { adapter.changeCountry(it) } },
        { vm.updateState(ClearErrorsFunction) }
    )

    override fun observeEvents() {
        observeEvents(vm.event) { event ->
            when (event) {
                // Any other event type is ignored on this screen.
                LoginCompletedEvent -> onLoginCompleted()
                ApiErrorNavigation  -> showDevicesLimitDialog()
                else                                      -> Unit
            }
        }
    }

    override fun observeState() {
        val viewState = vm.viewState
        observeWithFocus(viewState, SignUpState::emailError, ::handleEmailErrorState)
        observeWithFocus(viewState, SignUpState::passwordError, ::handlePasswordErrorState)
        observeWithFocus(viewState, SignUpState::phoneError, ::handlePhoneErrorState)
        observeWithFocus(viewState, SignUpState::confirmCodeError, ::handleConfirmCodeErrorState)
        observeWithFocus(viewState, SignUpState::isLoading) { loading -> setLoading(loading) }
        observeWithFocus(viewState, SignUpState::errorLabel, ::showErrorLabel)
    }

    fun setLoading(loading: Boolean) {
        // The flag lives in the base class; this only mirrors the view model's loading state onto
        // it.
        isLoading = loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MetricManager.userActionEvent(SignInAction.ScreenLaunch)
    }

    override fun setUpViews() {
        with(vb) {
            pager.adapter = adapter
            tabLayout.setupWithViewPager(pager)
            // Switching between the phone and email tabs clears errors, so a flag from one page is
            // not left showing on the other.
            tabLayout.addOnTabSelected { vm.updateState(ClearErrorsFunction) }

            btnRegister.setOnClickListener { onRegisterClick() }
            btnForgotPassword.setOnClickListener { onForgotPasswordClick() }
            btnLogin.setOnClickListener { onSignInClick() }

            // The Google group starts hidden, so its button can only be used if something makes
            // the group visible again.
            btnGoogleSignInGroup.isVisible = false
            btnGoogleSignIn.setOnClickListener {
                lifecycleScope.launch { onGoogleSignInClick(this@with) }
            }
        }
    }

    private fun onSignInClick() {
        // Errors from the last attempt are cleared first, so only the result of this attempt is
        // shown.
        vm.updateState(ClearErrorsFunction)

        if (adapter.isPhonePage) {
            MetricManager.userActionEvent(SignInAction.ClickPhoneSignIn)
            // The page holder is nullable; when it is null, no sign-in request is made and only
            // the metric is logged.
            adapter.getPhoneHolder()?.let {
                vm.makePhoneSignIn(it.getFullPhoneNumber(), it.getPasswordText())
            }
        } else {
            MetricManager.userActionEvent(SignInAction.ClickEmailSignIn)
            adapter.getEmailHolder()?.let {
                vm.makeEmailSignIn(it.getEmail(), it.getPassword())
            }
        }
    }

    private fun onRegisterClick() {
        openSignUp()
        MetricManager.userActionEvent(SignInAction.ClickRegistration)
    }

    private fun onForgotPasswordClick() {
        navigateTo(ActionOnlyNavDirections(R.id.action_global_forgotPasswordFragment), null)
        MetricManager.userActionEvent(SignInAction.ClickForgotPass)
    }

    private fun openSignUp() {
        // launchSingleTop keeps a second copy of the sign-up screen from stacking when it is
        // already on top.
        navigate(i.D()) { launchSingleTop = true }
    }

    private suspend fun onGoogleSignInClick(binding: FragmentLoginBinding) {
        // The button stays disabled while the suspend sign-in runs, so repeated taps cannot start
        // parallel requests.
        binding.btnGoogleSignIn.isEnabled = false
        // Only a successful result yields a token; on failure getOrNull gives null and the view
        // model is not called.
        googleAuthManager.signIn().getOrNull()?.let { token -> vm.makeGoogleSignIn(token) }
        binding.btnGoogleSignIn.isEnabled = true
    }

    fun handlePhoneErrorState(error: InputError?) {
        adapter.getPhoneHolder()?.binding?.apply {
            // The layout takes a Boolean flag, so any non-null error turns it on and null turns it
            // off.
            phoneNumberLayout.error = error?.let { true }.orDefault(false)
        }
    }

    /**
     * One password error is shared by both pages; the added page check shows it only on the page
     * that is currently selected.
     */
    fun handlePasswordErrorState(error: InputError?) {
        adapter.getPhoneHolder()?.binding?.apply {
            phonePasswordLayout.error = error?.let { true }.orDefault(false) && adapter.isPhonePage
        }

        adapter.getEmailHolder()?.binding?.apply {
            emailPasswordLayout.error = error?.let { true }.orDefault(false) && adapter.isEmailPage
        }
    }

    fun handleEmailErrorState(error: InputError?) {
        adapter.getEmailHolder()?.binding?.apply {
            emailLayout.error = error?.let { true }.orDefault(false)
        }
    }

    fun handleConfirmCodeErrorState(error: InputError?) {
        adapter.getPhoneHolder()?.binding?.apply {
            verificationCodeLayout.error = error?.let { true }.orDefault(false)
        }
    }

    fun showErrorLabel(textData: TextData?) = with(vb.errorLabel) {
        isVisible = textData != null
        // With no error text, the label is hidden and also emptied.
        text = textData?.asString(requireContext()).orEmptyText()
    }

    fun onLoginCompleted() {
        // Inclusive pop: the flow root and everything above it are removed. With back stack ids
        // [graph, home, A, login], A and login are popped, and the user lands on home.
        findNavController().popBackStack(flowRootId(), true)
    }

    fun showDevicesLimitDialog() {
        DevicesLimitDialog { openWeb() }
            .show(childFragmentManager, "DevicesLimitDialog")
    }

    fun openWeb() {
        val url = ConfigStore.getAccountWebUrl()
        // The account web page opens in whatever app handles ACTION_VIEW for this URL, started
        // from the host activity.
        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }

    fun showCountrySelectDialog() {
        selectCountryController.relaunchCountryDialog(true)
    }

    // Destination right after the last matching back stack entry (or after the first one if none matches)
    fun flowRootId(): Int {
        // Entries are listed from the bottom of the stack, with the graph at index 0.
        val backStackList = findNavController().currentBackStack.value
        // Worked example: back stack ids [graph, home, A, login] give markerIndex 1, so the id at
        // index 2 (A) is returned. With no home entry, index 1 is used, and an index past the end
        // falls back to the home screen (mainFragment).
        val markerIndex = backStackList.indexOfLast { it.destination.id == R.id.mainFragment }

        return backStackList.map { it.destination.id }
            .getOrElse((markerIndex.takeIf { it != -1 } ?: 0) + 1) { R.id.mainFragment }
    }
}
