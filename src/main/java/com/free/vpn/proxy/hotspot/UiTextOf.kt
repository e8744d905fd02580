package com.free.vpn.proxy.hotspot

/** A [UiText] holding the given plain text. */
fun text(message: String): TextString = TextString(message)
