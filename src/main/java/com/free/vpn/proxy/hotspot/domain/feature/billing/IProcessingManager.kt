package com.free.vpn.proxy.hotspot.domain.feature.billing

import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import io.reactivex.Single

/**
 * Payments through the payment processors (ProcessingManagerImpl is the one the app builds):
 * creating an order, checking its status (the paywall and the periodic order check) and reporting
 * paid orders.
 */
interface IProcessingManager {
    fun createOrder(order: Order, payMethod: PayMethod): Single<Any>

    fun requestOrderStatus(order: Order, isPoll: Boolean): Single<Any>

    fun setupTargetFragment(fragment: Fragment)

    fun trackPaymentsDatafeed(order: Order, response: UnifiedPayStatusResponse)

    /** The order with its amounts in the processor's currency (order check). */
    fun getMonetizelyPayments(order: Order, amounts: AmountCalculator): Order

    /** Checks the order's status with its processor and stores the answer (order check). */
    fun updateOrder(order: Order): Single<Any>
}
