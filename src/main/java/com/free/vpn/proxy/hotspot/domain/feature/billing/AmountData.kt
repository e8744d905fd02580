/*
 * Holds one AmountCalculator result: the clamped amount, the processing and USD figures, and the
 * matched currency.
 */
package com.free.vpn.proxy.hotspot.domain.feature.billing

import com.free.vpn.proxy.hotspot.data.model.config.CurrencyModel

data class AmountData(
    val originalOrderAmount: Float,
    val processingAmount: Float,
    val convertedUsdAmount: Float,
    val processingCurrency: CurrencyModel?,
    val actualUsdAmount: Float
)
