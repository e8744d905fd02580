package com.free.vpn.proxy.hotspot

/**
 * A row of the Orders table; each property is named after what the billing code calls it, the
 * column it is stored in is noted where the names differ.
 */
class OrderEntity(
    /** Column orderId: the order reference the processing knows the order by. */
    val orderId: String,
    /** Column ssid. */
    val paySessionId: String,
    val productId: String,
    val productName: String,
    val originalAmount: Float,
    val status: String,
    val transactionId: String,
    /** Column processing: the Processing key. */
    val processingType: String,
    val createdAt: Long,
    val updatedAt: Long,
    /** Column priceCohort. */
    val sbsGroupId: String,
    val abTestLogic: String,
    val payMethod: String,
    val send: Int,
    /** Column datafeed_tracked. */
    val dataFeedTracked: Int,
    /** Column from. */
    val orderType: String,
    /** Column promocode. */
    val promoCode: Boolean,
    val isTest: Boolean,
    val isDiscount: Boolean,
    /** Column isNewYear. */
    val isDiscountPromo: Boolean,
) {
    val orderRef: String get() = orderId

}
