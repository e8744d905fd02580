/*
 * Bundles an order, its processing entity and a URL into one immutable value, and toString prints
 * all three.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.qr

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity

data class ProcessingLaunchDTO(
    val order: Order,
    val entity: ProcessingEntity,
    val url: String,
) {
    override fun toString(): String =
        "ProcessingLaunchDTO(order=$order, entity=$entity, url=$url)"
}
