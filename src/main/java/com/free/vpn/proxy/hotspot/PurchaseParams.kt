/*
 * Holds the product id, purchase token and offer token of one purchase as read-only values.
 */
package com.free.vpn.proxy.hotspot

class PurchaseParams(productId: String, purchaseToken: String, offerToken: String) {

    val productId: String = productId
    val purchaseToken: String = purchaseToken
    val offerToken: String = offerToken
}
