/*
 * Lists the modes that a sign-up or account screen can be launched in.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments

import androidx.annotation.Keep

@Keep
enum class LaunchMode {
    SIGN_UP,
    LOGIN,
    CHANGE_PASSWORD,
    CHANGE_EMAIL,
    CHANGE_PHONE,
    FORGOT_PASS,
    CHANGE_ACCOUNT_DATA
}
