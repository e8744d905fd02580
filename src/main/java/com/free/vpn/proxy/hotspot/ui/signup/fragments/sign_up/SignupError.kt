package com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up

import com.free.vpn.proxy.hotspot.ValidationError

/** The error state of one form field: set marks the field, type tells which rule failed (null: a server error). */
data class SignupError(val type: ValidationError?)
