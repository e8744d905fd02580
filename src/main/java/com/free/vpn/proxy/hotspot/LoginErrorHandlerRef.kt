/*
 * Forwards one error value to a LoginFragment handler chosen by kind: 0 is confirm code, 1 is
 * error label, 2 is email, 3 is phone, and any other value is password. The value is cast to the
 * chosen handler's type.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment

class LoginErrorHandlerRef(private val receiver: LoginFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> receiver.handleConfirmCodeErrorState(p1 as AccountErrorAction)
            1 -> receiver.showErrorLabel(p1 as UiText)
            2 -> receiver.handleEmailErrorState(p1 as AccountErrorAction)
            3 -> receiver.handlePhoneErrorState(p1 as AccountErrorAction)
            else -> receiver.handlePasswordErrorState(p1 as AccountErrorAction)
        }
    }
}
