package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order

/** A new order is stored unpaid, created and updated now. */
fun OrderEntity(order: Order): OrderEntity = OrderEntity(
    order.orderRef,
    order.paySessionId,
    order.productId,
    order.productName,
    order.originalAmount,
    "NOTPAY",
    order.transactionId ?: "",
    order.processingType.getName(),
    System.currentTimeMillis(),
    System.currentTimeMillis(),
    order.sbsGroupId ?: "",
    order.abTestLogic ?: "",
    order.payMethod?.value ?: "",
    0,
    if (order.dataFeedTracked) 1 else 0,
    if (order.isRecharge) "recharge" else "",
    order.promoCode,
    order.isTest,
    order.isDiscount,
    order.isDiscountPromo,
)
