package com.free.vpn.proxy.hotspot

/** A row of the SupportMessages table: a support comment by its id, unread until marked read. */
data class SupportMessageItem(
    val id: Long,
    val message: String,
    val read: Boolean = false,
)
