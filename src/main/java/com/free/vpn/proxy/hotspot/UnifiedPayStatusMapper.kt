/*
 * Produces a Single of UnifiedPayStatusResponse for an order, using the provider's processing
 * type. Mode 0 judges a StatsCheckOrderResponse, and other modes report the order as not paid.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.StatsCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import io.reactivex.Single

class UnifiedPayStatusMapper(
    private val orderId: String,
    private val config: BaseProcessingProvider,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(itOrNull: Any?): Any? {
        when (mode) {
            0 -> {
                val it = itOrNull as StatsCheckOrderResponse
                // An unsuccessful stats response becomes an error Single carrying
                // ProcessingFailedException with code 404, rather than a NOTPAY status.
                return if (!it.success) {
                    Single.error<UnifiedPayStatusResponse>(
                        ProcessingFailedException(
                            config.processing,
                            404,
                            "Idfa not found!"
                        )
                    )
                } else {
                    // On success the order is marked SUCCESS, and the raw stats response is kept
                    // as clickhouseOrderData.
                    Single.just(
                        UnifiedPayStatusResponse(orderId).apply {
                            processingType = config.processing
                            tradeState = TradeState.SUCCESS
                            clickhouseOrderData = it
                        }
                    )
                }
            }
            else -> return Single.just(
                UnifiedPayStatusResponse(orderId).apply {
                    // Other modes ignore the input and always emit NOTPAY for the order.
                    processingType = config.processing
                    tradeState = TradeState.NOTPAY
                }
            )
        }
    }
}
