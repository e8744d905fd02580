/*
 * Navigation action to the openRcPay destination. It carries payUrl, order and processing as
 * Bundle strings under keys of the same names. Equality, hashing and toString cover all three
 * values.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections

class OpenRcPayDirections(
    val payUrl: String,
    val order: String,
    val processing: String
) : NavDirections {

    override val actionId = R.id.openRcPay

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle do not reach later
     * reads.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("payUrl", this@OpenRcPayDirections.payUrl)
                putString("order", this@OpenRcPayDirections.order)
                putString("processing", this@OpenRcPayDirections.processing)
            }
        }

    /**
     * Starts from 0 and folds each field in with factor 31, in declaration order. Two directions
     * that equals accepts compare all three strings equal, so they hash alike.
     */
    override fun hashCode(): Int {
        var m = 0
        m = m * 31 + payUrl.hashCode()
        m = m * 31 + order.hashCode()
        m = m * 31 + processing.hashCode()
        return m
    }

    override fun toString(): String {
        return "OpenRcPay(payUrl=" +
            "$payUrl, order=$order, processing=$processing)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenRcPayDirections) return false
        if (payUrl != other.payUrl) return false

        if (order != other.order) return false

        if (processing != other.processing) return false

        return true
    }
}
