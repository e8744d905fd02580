/*
 * Converts a processor's order-check reply into a UnifiedPayStatusResponse for one order. The
 * constructor fixes the order id, the processing entity and a kind flag. invoke casts the reply
 * according to that flag. It then copies the trade state and the trade number into a new unified
 * response and takes the processing type from the entity.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity

class PayStatusResponseMapper(
    private val orderId: String,
    private val entity: ProcessingEntity,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? {
        // Kind 0 expects a GatewayCheckOrderResponse and any other kind a
        // YusoPayCheckOrderResponse; a reply of the wrong type, or null, makes the cast throw.
        when (kind) {
            0 -> {
                val res = response as GatewayCheckOrderResponse

                return UnifiedPayStatusResponse(orderId).apply {
                    processingType = entity.processingType
                    tradeState = res.tradeState
                    transactionId = BooleanUtils.toNonNullString(res.tradeNo)
                    alipayTransactionId = BooleanUtils.toNonNullString(res.tradeNo)
                }
            }
            else -> {
                val res = response as YusoPayCheckOrderResponse
                return UnifiedPayStatusResponse(orderId).apply {
                    processingType = entity.processingType
                    tradeState = res.tradeState
                    transactionId = BooleanUtils.toNonNullString(res.tradeNo)
                    alipayTransactionId = BooleanUtils.toNonNullString(res.tradeNo)
                }
            }
        }
    }
}
