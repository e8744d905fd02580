package com.free.vpn.proxy.hotspot

/**
 * How the user signs in; the label goes into the funnel event keys (for example "EmailLoginSuccess",
 * "ChangePhoneRequest").
 */
enum class LoginMethod(val label: String) {
    Email("Email"),
    Phone("Phone"),
    Google("Google"),
    Guest("Guest")
}
