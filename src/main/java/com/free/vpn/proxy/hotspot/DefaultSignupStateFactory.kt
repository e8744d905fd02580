/*
 * Builds a sign-up state with its flag false and every other field null.
 */
package com.free.vpn.proxy.hotspot

object DefaultSignupStateFactory : () -> SignUpState {

    override fun invoke(): SignUpState {
        return SignUpState(false, null, null, null, null, null, null, null, null)
    }
}
