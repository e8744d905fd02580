package com.free.vpn.proxy.hotspot

/** An entry of the websites list; its content type is its view type in WebsitesAdapter. */
interface SiteEvent {
    fun getContentType(): Int
}

/** The add-new-site entry that opens the address input; always first in the list. */
object SwitchSite : SiteEvent {
    override fun getContentType(): Int = 0
}
