/*
 * Defines a list item with a title, an optional description, a checked flag and a change callback.
 */
package com.free.vpn.proxy.hotspot

data class SwitchItem(
    override val title: UiText,
    override val description: UiText?,
    val checked: Boolean,
    val onCheckedChanged: () -> Unit
) : ClickableListItem
