package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * kind picks what is compared. 0: processing entities by priority, lowest first (the order the
 * processing manager tries them in). 3: a country's servers by city; 4, 5, 6: the general, personal and
 * VIP servers lists (ServersVM) by country name.
 */
class ProcessingEntityComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (a as ProcessingEntity).priority.compareTo((b as ProcessingEntity).priority)
        3 -> (a as Server).city.compareTo((b as Server).city)
        4, 5, 6 -> (a as Server).countryName.compareTo((b as Server).countryName)
        else -> throw IllegalArgumentException("comparator kind $kind")
    }
}
