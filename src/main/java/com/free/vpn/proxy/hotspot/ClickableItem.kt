/*
 * Data for a list item that has a title, an optional description and a click action.
 */
package com.free.vpn.proxy.hotspot

data class ClickableItem(
    override val title: TextString,
    override val description: TextString? = null,
    val onClick: () -> Unit,
) : InputItemModel
