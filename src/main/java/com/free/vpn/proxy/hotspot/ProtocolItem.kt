package com.free.vpn.proxy.hotspot

/** One option of a multi-choice sandbox row: the shown [title], the stored [dbValue] and whether it is [selected]. */
data class ProtocolItem(
    val title: String,
    val dbValue: String,
    val selected: Boolean,
)
