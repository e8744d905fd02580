/*
 * Turns an order amount into the figures a payment processing needs. The amount is clamped to the
 * processing's price bounds, then multiplied by the processing currency's multiplier and,
 * separately, by the USD multiplier. Commission is taken only from the USD figure. Currencies are
 * read through the supplied function at each lookup, so it is called twice per calculation.
 */
package com.free.vpn.proxy.hotspot.domain.feature.billing

import com.free.vpn.proxy.hotspot.BooleanUtils
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.CurrencyModel
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity

class AmountCalculator(
    val currencyValues: () -> List<CurrencyModel>
) {

    fun calculateAmounts(order: Order, processingEntity: ProcessingEntity): AmountData {
        val processingCurrency = currencyValues().find { it.name == processingEntity.currency }
        val processingMultiplier = BooleanUtils.orDefault(processingCurrency?.multiplier, 1.0f)

        val usdCurrency = currencyValues().find { it.name == "USD" }

        val effectiveMinPrice = processingEntity.minPrice
        val effectiveMaxPrice = processingEntity.maxPrice

        var clampedOrderAmount = order.originalAmount

        // Keep the order amount within the processing's price bounds
        if (effectiveMinPrice != null && order.originalAmount < BooleanUtils.orDefault(effectiveMinPrice, 0.0f)) {
            // The minimum is checked first and only one bound can apply: with minPrice 5 and an
            // amount of 3, the result is 5.
            clampedOrderAmount = BooleanUtils.orDefault(effectiveMinPrice, 0.0f)
        } else if (effectiveMaxPrice != null && order.originalAmount > BooleanUtils.orDefault(effectiveMaxPrice, 0.0f)) {
            clampedOrderAmount = BooleanUtils.orDefault(effectiveMaxPrice, 0.0f)
        }

        val processingAmount = clampedOrderAmount * processingMultiplier
        val convertedUsdAmount = clampedOrderAmount * BooleanUtils.orDefault(usdCurrency?.multiplier, 1.0f)
        // Commission is taken as a fraction, so a converted amount of 10 with commission 0.2 gives
        // 8.
        val actualUsdAmount = convertedUsdAmount * (1.0f - BooleanUtils.orDefault(processingEntity.commission, 0.0f))

        return AmountData(
            originalOrderAmount = clampedOrderAmount,
            processingAmount = processingAmount,
            convertedUsdAmount = convertedUsdAmount,
            processingCurrency = processingCurrency,
            actualUsdAmount = actualUsdAmount
        )
    }
}
