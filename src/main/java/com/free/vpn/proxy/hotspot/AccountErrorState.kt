package com.free.vpn.proxy.hotspot

/** The state of the change-account screens: loading, the error or success label and the password confirmation error. */
data class AccountErrorState(
    val isLoading: Boolean,
    val errorLabel: TextData?,
    val successLabel: TextData?,
    val passwordConfirmationError: SignupError?,
)
