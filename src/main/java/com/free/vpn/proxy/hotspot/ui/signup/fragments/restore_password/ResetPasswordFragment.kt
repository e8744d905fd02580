/*
 * Hosts the password-reset screen, where a pager offers phone and email pages for recovering an
 * account. The restore button reads the fields of whichever page is shown and hands them to
 * RestorePasswordVM. Each field of the view model's state is observed separately and mapped onto
 * an error flag or the shared status label. Events from the view model either move on to the next
 * screen or, once a phone code is accepted, reveal the new-password fields.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.ui.signup.fragments.HiltToolbarFragment
import com.google.android.material.tabs.TabLayout

import com.free.vpn.proxy.hotspot.ClearErrorsFunction
import com.free.vpn.proxy.hotspot.CodeAcceptedEvent
import com.free.vpn.proxy.hotspot.ContactType
import com.free.vpn.proxy.hotspot.CountrySelectionObserver
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignupError
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.databinding.ResetPasswordFragmentBinding
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.onTabsReady
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

@AndroidEntryPoint
class ResetPasswordFragment : HiltToolbarFragment(R.layout.reset_password_fragment) {

    /**
     * The account button and the bottom support sheet stay hidden; only this class can change
     * these values.
     */
    override var showAccountButton: Boolean = false
        private set
    override var showBottomSupportSheet: Boolean = false
        private set
    override var toolbarElevation: Float = 6.0f
    override val titleResId: Int = R.string.label_reset_restore
    override val navRole: DrawerAction
        get() = DrawerAction.Back
    override val tvContentWidthFraction: Float = 0.55f
    //region variables
    val vm by viewModels<RestorePasswordVM>()

    val vb by viewBinding(ResetPasswordFragmentBinding::bind)

    /**
     * Built lazily on first use, because it needs requireContext() and vb.pager, so it must not be
     * touched before the view exists. Only the country callback does anything; the other three
     * callbacks are empty.
     */
    val adapter: SignUpPagerAdapter by lazy {
        SignUpPagerAdapter(
            requireContext(),
            vb.pager,
            {},
            ::showCountrySelectDialog,
            {},
            {},
            LaunchMode.FORGOT_PASS
        )
    }

    /**
     * A null country is ignored. A request to move to email switches the pager to the email tab
     * with a smooth scroll.
     */
    private val selectCountryController = CountrySelectionObserver(
        invokingFragment = this,
        onCountrySelected = { country -> country?.let(adapter::changeCountry) },
        onMoveToEmail = { vb.pager.setCurrentItem(SignUpPagerAdapter.TYPE_EMAIL, true) },
    )

    override fun setUpViews() {

        with(vb) {
            // The title is shown only when the is_landscape boolean resource is true.
            title.isVisible = resources.getBoolean(R.bool.is_landscape)
            // The text is picked once, from the page that is current while the views are being set
            // up.
            val titleRes =
                if (adapter.isPhonePage) R.string.info_password_recovery_via_sms_info else R.string.info_password_recovery_via_email
            title.setText(titleRes)

            // The adapter has to be attached before setupWithViewPager, so the tabs are built from
            // its pages.
            pager.adapter = adapter
            tabLayout.setupWithViewPager(pager)
            tabLayout.onTabsReady {
                // With -0.25, a tab 320 px wide gets 80 px taken off each side.
                reflectIndicatorMarginOffset(
                    tabs = tabLayout.getChildAt(0) as ViewGroup,
                    tabLayout = tabLayout,
                    widthMultiplier = -0.25f
                )
            }
            btnRestore.setOnClickListener {
                // Old error flags are cleared before each attempt. This happens even if no holder
                // is found and nothing is sent.
                vm.updateState(ClearErrorsFunction)
                if (adapter.isPhonePage) {
                    // On the phone page, the full number, both password fields and the typed code
                    // all go to the view model. On the email page only the address is sent.
                    adapter.getPhoneHolder()?.let { holder ->
                        vm.restorePasswordPhone(
                            holder.getFullPhoneNumber(),
                            holder.getPasswordText(),
                            holder.getConfirmPasswordText(),
                            holder.binding.codeField.text.toString()
                        )
                    }
                } else {
                    adapter.getEmailHolder()?.let { holder ->
                        vm.restorePasswordEmail(holder.getEmail())
                    }
                }
            }
        }
    }


    //endregion
    override val showLanguageChangeButton: Boolean = true
    override val showSupportIcon: Boolean = true

    //region Callbacks
    fun onCompleted() {
        // When no restoration method has been set, the completion event leads nowhere.
        val type = vm.restorationMethod ?: return
        when (type) {
            // An email restore continues in FORGOT_PASS mode, while a phone restore continues in
            // CHANGE_PASSWORD mode.
            ContactType.Email -> navigate(
                i.A(LaunchMode.FORGOT_PASS),
                null
            )

            ContactType.Phone -> navigate(
                i.A(LaunchMode.CHANGE_PASSWORD),
                null
            )
        }
    }

    override fun observeState() {
        // The success and error labels both draw into vb.errorLabel. Whichever handler runs last
        // decides its background, text and visibility.
        observeWithFocus(vm.viewState, { it.successLabel }, ::showSuccessLabel)

        observeWithFocus(vm.viewState, { it.errorLabel }, ::showErrorLabel)

        observeWithFocus(vm.viewState, { it.emailError }, ::handleEmailErrorState)

        observeWithFocus(vm.viewState, { it.phoneError }, ::handlePhoneErrorState)

        observeWithFocus(vm.viewState, { it.passwordError }, ::handlePasswordErrorState)

        observeWithFocus(vm.viewState, { it.confirmCodeError }, ::handleConfirmCodeErrorState)

        observeWithFocus(vm.viewState, { it.confirmPasswordError }, ::handlePasswordConfirmationErrorState)

        // This feeds the base fragment's loading state.
        observeWithFocus(vm.viewState, { it.isLoading }) { isLoading = it }

        observe(vm.shouldUsePlayServices) { shouldUsePlayServices ->
            if (shouldUsePlayServices) {
                // The code group is hidden only when the flag is true. A later false does not show
                // it again.
                adapter.getPhoneHolder()?.binding?.codeConfirmGroup?.isVisible = false
            }
        }

    }

    fun handleConfirmCodeErrorState(error: SignupError?) {
        adapter.getPhoneHolder()?.let {
            // Any non-null error raises the flag. The error's own content is not used here.
            val showError = error?.let { true }.orDefault(false)
            it.binding.verificationCodeLayout.error = showError
        }
    }

    fun handleEmailErrorState(error: SignupError?) {
        adapter.getEmailHolder()?.let {
            val showError = error?.let { true }.orDefault(false)
            it.binding.emailLayout.error = showError
        }
    }

    fun handlePasswordConfirmationErrorState(error: SignupError?) {

        adapter.getPhoneHolder()?.let {
            // The flag is raised only on the holder whose page is current. The other page's layout
            // is always reset to no error.
            val showError = error?.let { true }.orDefault(false) && adapter.isPhonePage
            it.binding.phonePasswordConfirmLayout.error = showError
        }

        adapter.getEmailHolder()?.let {
            val showError = error?.let { true }.orDefault(false) && adapter.isEmailPage
            it.binding.emailPasswordConfirmLayout.error = showError
        }
    }

    fun handlePasswordErrorState(error: SignupError?) {

        adapter.getPhoneHolder()?.let {
            val showError = error?.let { true }.orDefault(false) && adapter.isPhonePage
            it.binding.phonePasswordLayout.error = showError
        }

        adapter.getEmailHolder()?.let {
            val showError = error?.let { true }.orDefault(false) && adapter.isEmailPage
            it.binding.emailPasswordLayout.error = showError
        }

    }

    fun handlePhoneErrorState(error: SignupError?) {
        adapter.getPhoneHolder()?.let {
            val showError = error?.let { true }.orDefault(false)
            it.binding.phoneNumberLayout.error = showError
        }
    }

    override fun observeEvents() {
        // Only these two events are acted on, and any other event is ignored.
        observeEvents(vm.event) { event ->
            if (event == LoginCompletedEvent) onCompleted()
            // With the code sent, the new password is asked for.
            if (event == CodeAcceptedEvent) adapter.getPhoneHolder()?.binding?.run {
                // The password fields stay hidden until the code has been accepted, and only the
                // phone holder has them.
                phonePasswordLayout.isVisible = true
                phonePasswordConfirmLayout.isVisible = true
            }
        }
    }

    fun showCountrySelectDialog() {
        // The country dialog is reopened through the controller, which sends its result back to
        // onCountrySelected.
        selectCountryController.relaunchCountryDialog(true)
    }


    //endregion

    /**
     * Once the tabs are laid out, each tab view (and so its indicator) is inset on both sides by
     * the size of widthMultiplier (negative, as the caller gives it) of its width; a negative
     * margin would pull the tabs onto each other.
     */
    private fun reflectIndicatorMarginOffset(tabs: ViewGroup, tabLayout: TabLayout, widthMultiplier: Float) {
        for (index in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(index)
            // Tabs whose layout params do not carry margins are skipped.
            val params = tab.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            // The margin is worked out from the tab's current width, so this has to run after
            // layout. That is why the caller waits for onTabsReady.
            val margin = (tab.width * -widthMultiplier).toInt()
            params.setMargins(margin, params.topMargin, margin, params.bottomMargin)
            // The params are assigned back so the tab picks up the new margins, and the whole
            // strip is then laid out again.
            tab.layoutParams = params
        }
        tabLayout.requestLayout()
    }

    fun showSuccessLabel(
        textData: TextData?,
    ): Unit = with(vb.errorLabel) {


        // The success background is set even when the label ends up hidden.
        setBackgroundResource(R.drawable.success_label)
        // A null text hides the label and clears any earlier text.
        visibility = if (textData != null) View.VISIBLE else View.GONE

        val errorText = textData?.asString(requireContext())

        text = errorText.orEmpty()

    }


    fun showErrorLabel(
        textData: TextData?,
    ): Unit = with(vb.errorLabel) {

        // This mirrors showSuccessLabel, differing only in the error background.
        setBackgroundResource(R.drawable.error_label)
        visibility = if (textData != null) View.VISIBLE else View.GONE

        val errorText = textData?.asString(requireContext())

        text = errorText.orEmpty()
    }
}
