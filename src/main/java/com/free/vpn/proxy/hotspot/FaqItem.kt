/*
 * Pairs a FaqModel with an expanded flag, as an immutable data class.
 */
package com.free.vpn.proxy.hotspot

data class FaqItem(
    val model: FaqModel,
    val expanded: Boolean,
)
