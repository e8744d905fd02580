package com.free.vpn.proxy.hotspot

/** The quiz step's quantity input: shown or not, and the largest quantity it takes. */
data class QuantityField(val visible: Boolean, val maxQuantity: Int = 7)
