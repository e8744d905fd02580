package com.free.vpn.proxy.hotspot

/**
 * A [UiText] that carries an already resolved message.
 */
data class TextString(val message: String) : UiText
