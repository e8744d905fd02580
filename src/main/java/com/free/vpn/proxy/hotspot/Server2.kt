package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.PersonalServerRecord
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * One row of a server list: a [server] ([dedicated] for a personal server), or (server null) the
 * buy/renew dedicated-server row at the top of each list ([header]; the servers screens open the
 * personal servers or their offer from it, as [isPersonal]), the optimal-server row ([hotspot]) or
 * a title row with its text and icon ([pinCode]). [isShowLock] marks the country rows of the
 * all-servers list, which open that country's cities.
 */
data class Server2(
    val server: Server?,
    val isShowLock: Boolean = false,
    val header: Boolean = false,
    val isLocked: Boolean = false,
    val hotspot: Boolean = false,
    val personal: PersonalServerRecord? = null,
    val dedicated: Boolean = false,
    val pinCode: Boolean = false,
    val formatTitleResId: Int? = null,
    val iconResId: Int? = null,
) {
    /** Set by the adapter for the row of the current server. */
    var isSelected: Boolean = false

    val isHeader: Boolean get() = pinCode
    val isOptimal: Boolean get() = hotspot
    val isBuyDedicated: Boolean get() = header
    val isCountry: Boolean get() = isShowLock
    val isCountryGroup: Boolean get() = isShowLock
    val isDedicated: Boolean get() = dedicated
    val isPersonal: Boolean get() = header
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
