/*
 * A state-reducing function that copies a SignUpState, setting info from stateRef and one field
 * error from configRef; index picks the field: 0 email, 1 password, 2 confirm password, any other
 * value terms acceptance.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Ref

class ConfigCopyLambda(
    val stateRef: Ref.ObjectRef<*>,
    val configRef: Ref.ObjectRef<*>,
    val index: Int
) : (SignUpState) -> SignUpState {

    /**
     * Both refs are read when the function runs, so values assigned after construction are the
     * ones used; an element of another type throws ClassCastException.
     */
    fun copyState(state: SignUpState): SignUpState = when (index) {
        0 -> state.copy(
            info = stateRef.element as LoadingMessage,
            emailError = ErrorInfo2(configRef.element as ValidationError)
        )
        1 -> state.copy(
            info = stateRef.element as LoadingMessage,
            passwordError = ErrorInfo2(configRef.element as ValidationError)
        )
        2 -> state.copy(
            info = stateRef.element as LoadingMessage,
            confirmPasswordError = ErrorInfo2(configRef.element as ValidationError)
        )
        else -> state.copy(
            info = stateRef.element as LoadingMessage,
            termsAcceptedError = ErrorInfo2(configRef.element as ValidationError)
        )
    }

    override fun invoke(state: SignUpState): SignUpState {
        return copyState(state)
    }
}
