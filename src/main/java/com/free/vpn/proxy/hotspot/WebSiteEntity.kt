package com.free.vpn.proxy.hotspot

/** A row of the websites table (columns url, icon_url, title, added_at). */
data class WebSiteEntity(
    val url: String,
    val iconUrl: String?,
    val title: String?,
    val addedAt: Long,
)
