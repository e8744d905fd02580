/*
 * Sends the sign-up form's phone registration to the fragment's view model, logging a click metric
 * before the submission.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.CreateAccountAction.ClickPhoneRegistration
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM

class SignUpPhoneSubmitAction(private val fragment: SignUpFragment) {

    fun submitPhone() {
        // Without a phone holder there is no phone form to read, so the method returns before
        // logging or submitting anything.
        val holder = fragment.adapter.getPhoneHolder() ?: return
        MetricManager.userActionEvent(ClickPhoneRegistration)
        fragment.vm.makePhoneSignup(
            holder.getFullPhoneNumber(),
            holder.getPasswordText(),
            holder.getConfirmPasswordText(),
            holder.binding.codeField.text.toString(),
        )
    }
}
