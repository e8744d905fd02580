package com.free.vpn.proxy.hotspot

/**
 * Property reference for SignUpState.passwordError, usable as a getter function.
 */
internal val PasswordErrorProperty = SignUpState::passwordError
