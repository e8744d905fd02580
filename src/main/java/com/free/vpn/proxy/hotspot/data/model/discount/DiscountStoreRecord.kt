/*
 * Holds a discount's kind together with the Long time it started.
 */
package com.free.vpn.proxy.hotspot.data.model.discount

data class DiscountStoreRecord(val startTime: Long, val type: DiscountType)
