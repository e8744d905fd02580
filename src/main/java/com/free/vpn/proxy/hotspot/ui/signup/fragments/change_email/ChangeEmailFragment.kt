/*
 * Lets the user enter a new email address and submit it to ChangeEmailVM. A click clears the old
 * email error, passes the field text to the view model and records an analytics event. The
 * fragment then mirrors slices of the view model's state into the error label, the email field's
 * error flag and the loading indicator. It handles the view model's events through
 * ChangeEmailLambda.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.ChangeEmailLambda
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.ui.signup.fragments.HiltToolbarFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignupError
import com.free.vpn.proxy.hotspot.LoadingMessage
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.navigateSafe
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.toLabelText
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.AccountScreenAction
import com.free.vpn.proxy.hotspot.databinding.FragmentChangeEmailBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.hints.i

@AndroidEntryPoint
class ChangeEmailFragment : HiltToolbarFragment(R.layout.fragment_change_email){

    override val tvContentWidthFraction: Float = 0.55f
    override val titleResId: Int = R.string.change_email_title

    override val navRole: DrawerAction
        get() = DrawerAction.Back

    override val showLanguageChangeButton: Boolean = true
    override val showSupportIcon: Boolean = true
    override var showAccountButton: Boolean = false
    override var showBottomSupportSheet: Boolean = false

    private val vb by viewBinding(FragmentChangeEmailBinding::bind)
    private val vm: ChangeEmailVM by viewModels()

    /**
     * A non-null error maps to true, and null falls back to false through orDefault, so the
     * field's error flag is set only while an error is present.
     */
    fun handleEmailErrorState(error: SignupError?) {
        vb.emailLayout.error = (error?.let { true }).orDefault(false)
    }

    /**
     * With no message the label is hidden. Otherwise the message is resolved with requireContext,
     * which throws if the fragment is not attached.
     */
    fun showErrorLabel(textData: LoadingMessage?) {
        vb.errorLabel.apply {
            isVisible = textData != null
            text = textData?.asString(requireContext()).toLabelText()
        }
    }

    /**
     * Passes LaunchMode.CHANGE_EMAIL to i.A and hands the result to navigateSafe with null as the
     * second argument.
     */
    fun onChangeEmailCompleted() {
        navigateSafe(i.A(LaunchMode.CHANGE_EMAIL), null)
    }

    override fun setUpViews() = with(vb) {
        btnChange.setOnClickListener {
            // Clearing the previous error before the new request keeps an old error from staying
            // on screen while the new address is checked. A null field text is sent as an empty
            // string.
            vm.updateState { copy(emailError = null) }
            vm.changeEmail(emailField.text?.toString() ?: "")
            MetricManager.userActionEvent(AccountScreenAction.ChangeEmailClicked)
        }
    }

    override fun observeState() {
        with(vm) {
        // Each selector picks a single field of viewState, so the label, the field error and the
        // loading flag are each updated from their own value.
        observeWithFocus(viewState, { it.errorLabel }) { showErrorLabel(it) }
        observeWithFocus(viewState, { it.emailError }) {handleEmailErrorState(it)}
        observeWithFocus(viewState, { it.isLoading }) { isLoading = it }
        }
    }

    override fun observeEvents() {
        // Only the completed change leads to the done screen (ChangeEmailLambda mode 0).
        observeEvents(vm.event, ChangeEmailLambda(this, 0))
    }
}
