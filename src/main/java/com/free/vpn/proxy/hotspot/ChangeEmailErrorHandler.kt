/*
 * Passes a payload to the change-email fragment: kind 0 shows it as an error label, and any other
 * kind as a signup error state.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment

internal class ChangeEmailErrorHandler(
    private val receiver: ChangeEmailFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> receiver.showErrorLabel(param as TextData)
            else -> receiver.handleEmailErrorState(param as SignupError)
        }
    }
}
