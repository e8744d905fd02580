/*
 * Wraps SignUpState.clearErrors so it can be passed as a function value.
 */
package com.free.vpn.proxy.hotspot

// Function form of SignUpState.clearErrors.
object ClearErrorsFunction : Function1<SignUpState, SignUpState> {
    override fun invoke(state: SignUpState): SignUpState = state.clearErrors()
}
