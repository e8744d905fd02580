package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType

/** Starts and resets the discount (pre-offer) countdown. */
interface DiscountController {
    fun startDiscount(type: DiscountType?, isRestored: Boolean)

    fun reset()
}
