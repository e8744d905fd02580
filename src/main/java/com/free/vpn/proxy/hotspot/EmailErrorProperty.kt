/*
 * Reads the email error field from a sign-up state.
 */
package com.free.vpn.proxy.hotspot

object EmailErrorProperty : (SignUpState) -> Any? {
    override fun invoke(state: SignUpState): Any? {
        return state.emailError
    }
}
