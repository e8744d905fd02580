package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.free.vpn.proxy.hotspot.ConfirmCodeErrorMatcher
import com.free.vpn.proxy.hotspot.CountrySelectionObserver
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.EmailErrorMatcher
import com.free.vpn.proxy.hotspot.ErrorInfo2
import com.free.vpn.proxy.hotspot.ErrorLabelMatcher
import com.free.vpn.proxy.hotspot.PasswordConfirmErrorMatcher
import com.free.vpn.proxy.hotspot.PhoneErrorMatcher
import com.free.vpn.proxy.hotspot.PhoneErrorReference
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.ValidationError
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.setOnTabSelected
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.ChangeAccountDataAction
import com.free.vpn.proxy.hotspot.databinding.FragmentChangeAccountDataBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

import javax.inject.Inject

/**
 * Lets the user change account data by phone or by email on two pager tabs, and reports completion
 * as a fragment result.
 */
@AndroidEntryPoint
class ChangeAccountDataFragment : Hilt_ChangeAccountDataFragment(R.layout.fragment_change_account_data) {
    @Inject
    lateinit var router: Router

    override val titleResId: Int = R.string.change_account_data_title

    override val tvContentWidthFraction = 0.55f
    override val showSupportIcon: Boolean = true
    override var showAccountButton: Boolean = false
        private set
    override val showLanguageChangeButton: Boolean = true
    override var showBottomSupportSheet: Boolean = false
        private set

    override val navRole: DrawerAction
        get() = DrawerAction.Back

    private val vm by viewModels<ChangeAccountDataVM>()
    val vb by viewBinding(FragmentChangeAccountDataBinding::bind)
    val adapter by lazy { SignUpPagerAdapter(vm) }

    /**
     * Built while the fragment is constructed; the chosen country and the selection state are both
     * forwarded to the view model.
     */
    private val selectCountryController = CountrySelectionObserver(
        this,
        { country -> vm.updateCountry(country) },
        { vm.updateSelectedState() }
    )

    override fun setUpViews() {
        vb.main.pager.adapter = adapter
        vb.main.tabLayout.setupWithViewPager(vb.main.pager)
        vb.main.tabLayout.setOnTabSelected { page -> adapter.onPageSelected(page) }
        vb.main.btnCreate.setOnClickListener {
            // Loading is set before the tab check, so it applies to either page.
            vm.updateState { state -> state.copy(isLoading = true) }
            if (adapter.isPhonePage) {
                // The metric is logged before the holder null check, so the click is counted even
                // if no phone holder exists.
                MetricManager.userActionEvent(ChangeAccountDataAction.ClickPhoneRegistration)
                adapter.phoneHolder?.let { phoneHolder ->
                    vm.changePhoneSignup(
                        fullPhoneNumber = phoneHolder.getFullPhoneNumber(),
                        passwordText = phoneHolder.passwordText,
                        passwordConfirmationText = phoneHolder.confirmPasswordText
                    )
                }
            } else {
                MetricManager.userActionEvent(ChangeAccountDataAction.ClickEmailRegistration)
                adapter.getEmailHolder()?.let { emailHolder ->
                    vm.changeEmailSignup(
                        email = emailHolder.email,
                        password = emailHolder.password,
                        passwordConfirmation = emailHolder.binding.emailPasswordConfirmField.text.toString()
                    )
                }
            }
        }

        // promo titles special settings
        vb.main.promoTitle1.setText(R.string.confirm_change_to_good_price_action)
        // Only the first promo title stays visible; the other titles and the have-account button
        // are hidden.
        vb.main.promoTitle2.isVisible = false
        vb.main.promoTitle3.isVisible = false
        vb.main.btnHaveAccount.isVisible = false

        // Reassigning layoutParams requests a new layout, so the bias of 0.5, which centres the
        // title, takes effect.
        vb.main.promoTitle1.layoutParams = (vb.main.promoTitle1.layoutParams as ConstraintLayout.LayoutParams).apply {
            verticalBias = 0.5F
        }

    }

    override fun observeEvents() {
        observeEvents(vm.event) { event ->
            when (event) {
                is ChangeAccountDataEvent.Emit -> {

                    when (val data = event.event) {
                        is EventData.ResendPhoneCodeTimer -> {
                            adapter.phoneHolder?.restartResendTimeout(data.millis)
                        }

                        is EventData.SelectCountryCode -> {
                            selectCountryController.onCountrySelection(data.countryCode)
                        }

                    }
                }

                // A null event is ignored.
                null -> {}
            }
        }
    }

    fun showCountrySelectDialog() {
        selectCountryController.relaunchCountryDialog(true)
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, EmailErrorMatcher, ::handleEmailErrorState)
        observeWithFocus(
            vm.viewState,
            PasswordConfirmErrorMatcher,
            ::handlePasswordConfirmationErrorState
        )
        // PhoneErrorReference drives the password field error on both tabs, not only the phone
        // tab.
        observeWithFocus(vm.viewState, PhoneErrorReference, ::handlePasswordErrorState)

        observeWithFocus(vm.viewState, PhoneErrorMatcher, ::handlePhoneErrorState)
        observeWithFocus(vm.viewState, ConfirmCodeErrorMatcher, ::changeConfirmCode)

        observeWithFocus(vm.viewState, ErrorLabelMatcher, ::showErrorLabel)
    }

    private fun changeConfirmCode(errorType: ValidationError?) {
        adapter.phoneHolder?.binding?.verificationCodeLayout?.isError = errorType != null
    }

    fun handleEmailErrorState(error: ErrorInfo2?) {
        adapter.getEmailHolder()?.binding?.emailLayout?.isError = error != null
    }

    /**
     * Only the field on the current page shows the error; the same field on the other page is
     * cleared.
     */
    fun handlePasswordConfirmationErrorState(error: ErrorInfo2?) {
        adapter.phoneHolder?.binding?.phonePasswordConfirmLayout?.isError =
            error != null && adapter.isPhonePage
        adapter.getEmailHolder()?.binding?.emailPasswordConfirmLayout?.isError =
            error != null && adapter.isEmailPage
    }

    fun handlePasswordErrorState(error: ErrorInfo2?) {
        adapter.phoneHolder?.binding?.phonePasswordLayout?.isError =
            error != null && adapter.isPhonePage

        adapter.getEmailHolder()?.binding?.emailPasswordLayout?.isError =
            error != null && adapter.isEmailPage
    }

    fun handlePhoneErrorState(error: ErrorInfo2?) {
        adapter.phoneHolder?.binding?.phoneNumberLayout?.isError = error != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment creation, not again when the view is
        // recreated.
        MetricManager.userActionEvent(ChangeAccountDataAction.ScreenLaunch)
    }

    fun onDataChangeCompleted() {
        navigate(i.G(), null)
    }

    fun showErrorLabel(textData: TextData?) {
        vb.main.errorLabel.apply {
            // A null value hides the label with GONE and sets its text to an empty string.
            visibility = if (textData != null) View.VISIBLE else View.GONE
            text = textData?.let { data ->
                data.asString(requireContext())
            }.orEmpty()
        }
    }
}
