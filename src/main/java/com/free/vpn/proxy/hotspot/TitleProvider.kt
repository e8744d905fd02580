package com.free.vpn.proxy.hotspot

interface TitleProvider {
    val title: UiText
}
