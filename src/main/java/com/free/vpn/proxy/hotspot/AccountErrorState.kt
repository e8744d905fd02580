package com.free.vpn.proxy.hotspot

/**
 * The change-account and restore screens' state is the sign-up form's state (they copy its
 * emailError / phoneError and read its labels): one type under two names.
 */
typealias AccountErrorState = SignUpState
