package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.AccountScreenAction
import com.free.vpn.proxy.hotspot.databinding.FragmentChangePhoneBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.UiText
import com.free.vpn.proxy.hotspot.LoadingState
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.CountrySelectionObserver
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.ErrorInfo2
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.notNull
import com.free.vpn.proxy.hotspot.ui.signup.fragments.HiltToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

@AndroidEntryPoint
class ChangePhoneNumberFragment : HiltToolbarFragment(R.layout.fragment_change_phone) {

    val vb by viewBinding(FragmentChangePhoneBinding::bind)
    private val vm: ChangePhoneNumberVM by viewModels()
    private val selectCountryController = CountrySelectionObserver(
        this,
        // A picked country's dial code is shown, and the number goes out with the code shown.
        { country -> country?.let { vb.phoneNumberCountryCode.text = it.code } },
        {},
    )

    override var showAccountButton = false
    override var showBottomSupportSheet = false
    override val showLanguageChangeButton = true
    override val showSupportIcon = true
    override val titleResId = R.string.change_phone_number_title
    override val navRole get() = DrawerAction.Back
    override val tvContentWidthFraction = 0.55f

    override fun setUpViews() = with(vb) {
        selectCountryOverlay.setOnClickListener { onSelectCountryClicked(this@ChangePhoneNumberFragment, it) }
        btnChange.setOnClickListener {
            // Loading is set before changePhone validates, so it is set even when validation
            // rejects the number and no request is sent.
            vm.updateState(LoadingState.SHOWN)
            // The prefix is the dial code shown: the layout's CountryItem.CHINA code until a
            // country is picked through the overlay. The field text is appended as typed, spaces
            // included, and the VM strips the whitespace.
            val fullPhoneNumber = phoneNumberCountryCode.text.toString() + phoneField.text
            vm.changePhone(fullPhoneNumber)
            // Logged on every tap, whether or not a request follows.
            MetricManager.userActionEvent(AccountScreenAction.ChangePhoneClicked)
        }
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, { it.errorLabel }, ::showErrorLabel)
        observeWithFocus(vm.viewState, { it.phoneError }, ::handleEmailErrorState)
    }

    override fun observeEvents() {
        // The completed change leads to the done screen; other events change nothing here.
        observeEvents(vm.event) { if (it is LoginCompletedEvent) onChangePhoneCompleted() }
    }

    fun handleEmailErrorState(error: ErrorInfo2?) {
        vb.phoneNumberLayout.error = error != null
    }

    fun showErrorLabel(textData: UiText?) = with(vb.errorLabel) {
        // A null textData hides the label, and any non-null value shows it.
        isVisible = textData != null
        text = textData?.asString(requireContext()).notNull()
    }

    fun onChangePhoneCompleted() {
        navigate(i.A(LaunchMode.CHANGE_PHONE), null)
    }

    companion object {
        /** ClickRouter 29 and any other id: select_country_overlay. */
        @JvmStatic
        fun onSelectCountryClicked(fragment: ChangePhoneNumberFragment?, v: View?) {
            with(fragment!!) {
                selectCountryController.relaunchCountryDialog(true)
            }
        }
    }
}
