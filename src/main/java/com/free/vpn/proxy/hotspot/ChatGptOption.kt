package com.free.vpn.proxy.hotspot

/** An action offered on a held chat message. */
enum class ChatGptOption {
    Copy,
}
