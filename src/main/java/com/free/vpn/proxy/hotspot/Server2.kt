package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.PersonalServerRecord
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * One row of a server list: a [server], or (server null) the list header, the optimal-server row
 * ([hotspot]) or the buy/renew dedicated-server row ([pinCode]). [isShowLock] marks the country
 * rows of the all-servers list, which open that country's cities.
 */
data class Server2(
    val server: Server?,
    val isShowLock: Boolean = false,
    val header: Boolean = false,
    val isLocked: Boolean = false,
    val hotspot: Boolean = false,
    val personal: PersonalServerRecord? = null,
    val isPersonal: Boolean = false,
    val pinCode: Boolean = false,
    val formatTitleResId: Int? = null,
    val iconResId: Int? = null,
) {
    /** Set by the adapter for the row of the current server. */
    var isSelected: Boolean = false

    val isHeader: Boolean get() = header
    val isOptimal: Boolean get() = hotspot
    val isBuyDedicated: Boolean get() = pinCode
    val isCountry: Boolean get() = isShowLock
    val isCountryGroup: Boolean get() = isShowLock
    val isDedicated: Boolean get() = isPersonal
    val isFree: Boolean get() = server?.vip != true
    val isSelectable: Boolean get() = server != null && !isLocked
    val record: PersonalServerRecord? get() = personal
    val personalRecord: PersonalServerRecord? get() = personal
    val titleRes: Int? get() = formatTitleResId
    val iconRes: Int? get() = iconResId
}

/** Rows are the same item when they stand for the same server, or are the same kind of server-less row. */
object ServerDiffCallback : (Server2, Server2) -> Boolean {
    override fun invoke(old: Server2, new: Server2): Boolean =
        old.server?.guid == new.server?.guid && old.header == new.header &&
            old.hotspot == new.hotspot && old.pinCode == new.pinCode
}
