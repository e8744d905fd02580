package com.free.vpn.proxy.hotspot

/** The sandbox screen's state: its rows and whether an action is running. */
data class ItemsHolder(val items: List<TitleProvider>, val loading: Boolean)

/** The sandbox rows under the name the sandbox screen uses. */
typealias SandboxItem = TitleProvider
