package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity

/**
 * kind picks what is compared. 0: processing entities by priority, lowest first (the order the
 * processing manager tries them in).
 */
class ProcessingEntityComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (a as ProcessingEntity).priority.compareTo((b as ProcessingEntity).priority)
        else -> throw IllegalArgumentException("comparator kind $kind")
    }
}
