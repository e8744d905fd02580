package com.free.vpn.proxy.hotspot

/** A sandbox row that opens a menu of [items]. */
class SandboxHost(
    titleText: UiText,
    descriptionText: UiText?,
    val items: List<ClickableItem>,
) : InputItemModel {
    override val title: UiText = titleText
    override val description: UiText? = descriptionText
}
