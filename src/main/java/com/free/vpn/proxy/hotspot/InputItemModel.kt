package com.free.vpn.proxy.hotspot

/** A sandbox list row with a title and an optional description. */
interface InputItemModel : TitleProvider {
    override val title: UiText
    val description: UiText?
}
