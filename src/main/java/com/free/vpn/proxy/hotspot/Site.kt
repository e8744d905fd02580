/*
 * A site entry that reports content type 1 as a SiteEvent.
 */
package com.free.vpn.proxy.hotspot

data class Site(val url: String, val title: UiText, val icon: ParcelableData, val funnelEvent: String) : SiteEvent {
    override fun getContentType(): Int {
        return 1
    }
}
