/*
 * A clickable list item offering protocol options and a save callback of unspecified types.
 */
package com.free.vpn.proxy.hotspot

data class MultiChoiceItem(
    override val title: UiText,
    override val description: UiText?,
    val options: List<ProtocolItem>,
    val onSaveClick: Function1<*, *>,
) : ClickableListItem
