package com.free.vpn.proxy.hotspot.utils

/** The UI text type under the package name some callers import it from. */
typealias TextData = com.free.vpn.proxy.hotspot.UiText
