package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignupError

/** The same field error type under the names other callers use. */
typealias SignupError = SignupError
typealias ErrorInfo2 = SignupError
typealias InputError = SignupError
typealias AccountErrorAction = SignupError

/** The state of the sign-up form: loading, a note, each field's error and the error label. */
data class SignUpState(
    val isLoading: Boolean,
    val info: UiText?,
    val emailError: SignupError?,
    val phoneError: SignupError?,
    val passwordError: SignupError?,
    val confirmPasswordError: SignupError?,
    val confirmCodeError: SignupError?,
    val termsAcceptedError: SignupError?,
    val errorLabel: TextData?,
    /** The label a change/restore screen shows once its request went through. */
    val successLabel: TextData? = null,
    val newPasswordError: SignupError? = null,
    /** The backend's error code for the last request and that request's type. */
    val apiError: AccountApiError? = null,
    val apiErrorType: RequestType? = null,
) {
    /** Drops every field error and the error label; loading and the note stay. */
    fun clearErrors(): SignUpState = copy(
        emailError = null,
        phoneError = null,
        passwordError = null,
        confirmPasswordError = null,
        confirmCodeError = null,
        termsAcceptedError = null,
        errorLabel = null,
        newPasswordError = null,
    )
}
