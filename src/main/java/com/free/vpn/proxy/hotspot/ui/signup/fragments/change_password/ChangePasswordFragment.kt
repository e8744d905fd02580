/*
 * Reads the three password fields on click, clears the previous errors and hands the values to
 * ChangePasswordVM. Each error in the view state is observed on its own and marks only its own
 * field layout. The loading flag and one-off events go through ChangePasswordObserver.
 * onChangePassCompleted moves on with LaunchMode.CHANGE_PASSWORD.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.ChangePasswordObserver
import com.free.vpn.proxy.hotspot.ClearErrorsFunction
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.databinding.FragmentChangePassBinding
import com.free.vpn.proxy.hotspot.navigateSafe
import com.free.vpn.proxy.hotspot.toLabelText
import com.free.vpn.proxy.hotspot.ui.signup.fragments.HiltToolbarFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.viewBinding
import io.sentry.hints.i

/**
 * Change password from the account screen (action_to_change_password_fragment): current, new and
 * confirmation fields; ChangePasswordVM validates and sends the request, and on success the done
 * screen follows.
 */
class ChangePasswordFragment : HiltToolbarFragment(R.layout.fragment_change_pass) {

    override val tvContentWidthFraction: Float = 0.55f
    override val titleResId: Int = R.string.action_change_password

    override val navRole: DrawerAction
        get() = DrawerAction.Back

    override val showLanguageChangeButton: Boolean = true
    override val showSupportIcon: Boolean = true
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false

    private val vb by viewBinding(FragmentChangePassBinding::bind)
    private val vm: ChangePasswordVM by viewModels()

    /**
     * CHANGE_PASSWORD is the mode that DoneFragment titles action_change_password and sends back
     * to the account screen.
     */
    fun onChangePassCompleted() {
        navigateSafe(i.A(LaunchMode.CHANGE_PASSWORD), null)
    }

    fun setLoading(loading: Boolean) {
        // Disabling the button while loading keeps a second request from starting before the first
        // one has answered.
        isLoading = loading
        vb.btnChange.isEnabled = !loading
    }

    private fun showErrorLabel(text: TextData?) {
        // A null text hides the label.
        vb.errorLabel.isVisible = text != null
        vb.errorLabel.text = text?.asString(requireContext()).toLabelText()
    }

    override fun setUpViews() = with(vb) {
        btnChange.setOnClickListener {
            // Clears the errors of the previous attempt before validating again.
            vm.updateState(ClearErrorsFunction)
            // A field with no text becomes an empty string, so the view model always gets three
            // strings and its validation decides what to do with them.
            vm.changePassword(
                passwordField.text?.toString() ?: "",
                newPasswordField.text?.toString() ?: "",
                newPasswordConfirmField.text?.toString() ?: ""
            )
        }
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, { it.isLoading }, ChangePasswordObserver(this, 1))
        observeWithFocus(vm.viewState, { it.errorLabel }) { showErrorLabel(it) }
        // Each layout gets only an error flag. It is set while the matching error is non-null and
        // cleared when the error becomes null.
        observeWithFocus(vm.viewState, { it.passwordError }) { vb.passwordLayout.error = it != null }
        observeWithFocus(vm.viewState, { it.newPasswordError }) { vb.newPasswordLayout.error = it != null }
        observeWithFocus(vm.viewState, { it.confirmPasswordError }) { vb.newPasswordConfirmLayout.error = it != null }
    }

    override fun observeEvents() {
        observeEvents(vm.event, ChangePasswordObserver(this, 0))
    }
}
