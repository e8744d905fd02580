/*
 * Lets the user submit new account credentials on either the phone page or the e-mail page of a
 * pager, then navigates away once ChangeAccountDataVM reports completion. setUpViews connects the
 * pager adapter, the tabs and the confirm button, and the tab listener records the current page in
 * the adapter. onConfirmClick uses that page to choose between the phone request and the e-mail
 * request. observeState sends each error field of vm.viewState to the input layout it marks.
 * Country picks come back through CountrySelectionObserver into the adapter.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.free.vpn.proxy.hotspot.CountrySelectionObserver
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.ErrorInfo2
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.RequestCompleted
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
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

import javax.inject.Inject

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
    /**
     * The adapter is lazy because it needs requireContext() and vb, which exist only once the view
     * is created. The observer callbacks below reach it only when they are invoked.
     */
    val adapter by lazy {
        // Only the second callback, which opens the country dialog, is wired. The other three are
        // no-ops, and CHANGE_ACCOUNT_DATA is the launch mode passed in.
        SignUpPagerAdapter(
            requireContext(),
            vb.main.pager,
            {},
            ::showCountrySelectDialog,
            {},
            {},
            LaunchMode.CHANGE_ACCOUNT_DATA
        )
    }

    /**
     * Built while the fragment is constructed; the chosen country goes to the phone page, and
     * moving to e-mail shows the e-mail page.
     */
    private val selectCountryController = CountrySelectionObserver(
        this,
        { country -> country?.let(adapter::changeCountry) },
        { vb.main.pager.setCurrentItem(SignUpPagerAdapter.TYPE_EMAIL, true) }
    )

    override fun setUpViews() {
        // The adapter is attached before setupWithViewPager, so the tabs are built from its pages.
        vb.main.pager.adapter = adapter
        vb.main.tabLayout.setupWithViewPager(vb.main.pager)
        // Keeps adapter.currentPage in step with the selected tab, because isPhonePage and
        // isEmailPage are read from the adapter on confirm and when showing errors.
        vb.main.tabLayout.setOnTabSelected { page -> adapter.currentPage = page }
        // onConfirmClick is a companion function that takes the fragment explicitly, so the
        // fragment passes itself in.
        vb.main.btnCreate.setOnClickListener { onConfirmClick(this@ChangeAccountDataFragment, it) }

        // promo titles special settings
        vb.main.promoTitle1.setText(R.string.confirm_change_to_good_price_action)
        vb.main.promoTitle2.isVisible = false
        vb.main.promoTitle3.isVisible = false
        vb.main.btnHaveAccount.isVisible = false

        // With the other two titles and the have-account button hidden, a bias of 0.5 centres the
        // one remaining title vertically.
        vb.main.promoTitle1.layoutParams = (vb.main.promoTitle1.layoutParams as ConstraintLayout.LayoutParams).apply {
            verticalBias = 0.5F
        }

    }

    override fun observeEvents() {
        observeEvents(vm.event) { event ->
            when (event) {
                // Both completion events lead to the same exit navigation.
                LoginCompletedEvent, RequestCompleted -> onDataChangeCompleted()
                // Other events (funnel tracking, API errors) change nothing here.
                else -> {}
            }
        }
    }

    fun showCountrySelectDialog() {
        selectCountryController.relaunchCountryDialog(true)
    }

    override fun observeState() {
        // Each observer takes one field of viewState and passes it to its handler, and a null
        // field clears that error.
        observeWithFocus(vm.viewState, { it.emailError }, ::handleEmailErrorState)
        observeWithFocus(
            vm.viewState,
            { it.confirmPasswordError },
            ::handlePasswordConfirmationErrorState
        )
        observeWithFocus(vm.viewState, { it.passwordError }, ::handlePasswordErrorState)

        observeWithFocus(vm.viewState, { it.phoneError }, ::handlePhoneErrorState)
        observeWithFocus(vm.viewState, { it.confirmCodeError }, ::changeConfirmCode)

        observeWithFocus(vm.viewState, { it.errorLabel }, ::showErrorLabel)
    }

    private fun changeConfirmCode(error: ErrorInfo2?) {
        // Only whether an error exists matters, not its content. If the phone page holder has not
        // been created yet, the safe calls skip the update.
        adapter.getPhoneHolder()?.binding?.verificationCodeLayout?.error = error != null
    }

    fun handleEmailErrorState(error: ErrorInfo2?) {
        adapter.getEmailHolder()?.binding?.emailLayout?.error = error != null
    }

    fun handlePasswordConfirmationErrorState(error: ErrorInfo2?) {
        // The password error is marked only on the page currently shown, and the other page's
        // layout is cleared. For example, with an error present while the e-mail page is shown,
        // the e-mail layout gets true and the phone layout gets false.
        adapter.getPhoneHolder()?.binding?.phonePasswordConfirmLayout?.error =
            error != null && adapter.isPhonePage
        adapter.getEmailHolder()?.binding?.emailPasswordConfirmLayout?.error =
            error != null && adapter.isEmailPage
    }

    fun handlePasswordErrorState(error: ErrorInfo2?) {
        adapter.getPhoneHolder()?.binding?.phonePasswordLayout?.error =
            error != null && adapter.isPhonePage

        adapter.getEmailHolder()?.binding?.emailPasswordLayout?.error =
            error != null && adapter.isEmailPage
    }

    fun handlePhoneErrorState(error: ErrorInfo2?) {
        adapter.getPhoneHolder()?.binding?.phoneNumberLayout?.error = error != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ScreenLaunch is logged on every onCreate, so a recreated fragment logs it again.
        MetricManager.userActionEvent(ChangeAccountDataAction.ScreenLaunch)
    }

    fun onDataChangeCompleted() {
        navigate(i.G(), null)
    }

    fun showErrorLabel(textData: TextData?) {
        vb.main.errorLabel.apply {
            // A null textData hides the label and sets its text to an empty string through
            // orEmpty.
            visibility = if (textData != null) View.VISIBLE else View.GONE
            text = textData?.let { data ->
                data.asString(requireContext())
            }.orEmpty()
        }
    }

    companion object {
        /** ClickRouter 28: btn_create. */
        @JvmStatic
        fun onConfirmClick(fragment: ChangeAccountDataFragment?, v: View?) {
            // The !! throws a NullPointerException if no fragment is passed in.
            with(fragment!!) {
                vm.updateState { copy(isLoading = true) }
                // The request type follows the current pager page, and any page other than the
                // phone page is sent as an e-mail change.
                if (adapter.isPhonePage) {
                    MetricManager.userActionEvent(ChangeAccountDataAction.ClickPhoneRegistration)
                    adapter.getPhoneHolder()?.let { phoneHolder ->
                        vm.changePhoneSignup(
                            phone = phoneHolder.getFullPhoneNumber(),
                            password = phoneHolder.getPasswordText(),
                            confirmPassword = phoneHolder.getConfirmPasswordText()
                        )
                    }
                } else {
                    MetricManager.userActionEvent(ChangeAccountDataAction.ClickEmailRegistration)
                    // The e-mail confirmation is read straight from the binding's field, while the
                    // phone path uses a getter on the holder.
                    adapter.getEmailHolder()?.let { emailHolder ->
                        vm.changeEmailSignup(
                            email = emailHolder.getEmail(),
                            password = emailHolder.getPassword(),
                            confirmPassword = emailHolder.binding.emailPasswordConfirmField.text.toString()
                        )
                    }
                }
            }
        }
    }
}
