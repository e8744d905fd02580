/*
 * Remote contract: fetch a site's title and icon, or build a default icon url.
 */
package com.free.vpn.proxy.hotspot.data.remote.websites

import com.free.vpn.proxy.hotspot.WebsiteModel

interface IWebsitesApi {
    suspend fun retrieveTitleAndIcon(url: String): WebsiteModel?
    
    fun defaultIconUrl(siteUrl: String): String
}
