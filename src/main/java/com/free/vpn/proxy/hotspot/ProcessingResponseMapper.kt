/*
 * Maps check-order responses from different payment processors onto UnifiedPayStatusResponse,
 * tagged with the given ProcessingEntity; mode selects which input type is expected.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity

class ProcessingResponseMapper(
    private val entity: ProcessingEntity,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(checkOrderResponseOrNull: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 changes and returns the same response object, filling in the merchant id
                // and the processing id.
                val checkOrderResponse =
                    checkOrderResponseOrNull as UnifiedPayStatusResponse
                checkOrderResponse.mchid =
                    if (entity.processingType == Processing.Web) {
                        entity.token
                    } else {
                        BooleanUtils.joinKeyAndId(
                            entity.key.takeIf { !StringReplaceUtils.isNullOrEmpty(it) },
                            entity.id
                        )
                    }
                checkOrderResponse.processingId = entity.id
                return checkOrderResponse
            }

            1 -> {
                // Mode 1 wraps a Dalizf response and uses CNY as the currency when the entity has
                // none.
                val it = checkOrderResponseOrNull as DalizfCheckResponse
                return UnifiedPayStatusResponse(
                    entity.currency ?: "CNY",
                    it
                )
            }

            else -> {
                // Any other mode builds a response from an XX response; a null payOrderId becomes
                // an empty string for both transaction ids.
                val it = checkOrderResponseOrNull as XXCheckResponse
                return UnifiedPayStatusResponse(entity.currency ?: "CNY").apply {
                    processingType = entity.processingType
                    processingId = entity.id
                    tradeState = it.getTradeState()
                    transactionId = it.payOrderId ?: ""
                    alipayTransactionId = it.payOrderId.orEmpty()
                }
            }
        }
    }
}
