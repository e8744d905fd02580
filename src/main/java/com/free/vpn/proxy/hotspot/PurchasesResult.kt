/*
 * Pairs a billing result with an untyped list of purchases, with data-class equality.
 */
package com.free.vpn.proxy.hotspot

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<*>
)
