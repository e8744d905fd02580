package com.free.vpn.proxy.hotspot

/** The same text type under the name the sandbox items and the subscription state use. */
typealias MessageText = UiText
