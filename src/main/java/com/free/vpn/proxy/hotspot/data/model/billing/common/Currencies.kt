/*
 * Currency codes kept as constants so billing code spells each one the same way.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.common

object Currencies {
    const val CNY = "CNY"
    const val SGD = "SGD"
    const val USD = "USD"
    const val HKD = "HKD"
    const val EUR = "EUR"
    const val USDT = "USDT"
}
