/*
 * Titled header item whose toString prints HeaderItem, not HeaderItem2.
 */
package com.free.vpn.proxy.hotspot

data class HeaderItem2(override val title: UiText) : TitleProvider {
    override fun toString(): String = "HeaderItem(title=$title)"
}
