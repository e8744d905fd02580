/*
 * Pairs a list of coin transactions with a nullable total amount.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

data class CoinsStatus(
    val transaction: List<CoinTransaction>,
    val amount: Int?
)
