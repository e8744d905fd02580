/*
 * Navigation action to the openShowQr destination that carries three strings: the QR link, the
 * order and the processing value. Each read of arguments packs them into a Bundle under matching
 * keys. Equality, hash and text form all use the three values.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle

import androidx.navigation.NavDirections

class OpenShowQrDirections(
    val qrLink: String,
    val order: String,
    val processing: String
) : NavDirections {
    override val actionId: Int = R.id.openShowQr

    /**
     * A new Bundle is built on each access, so changing a returned one leaves later reads
     * unaffected.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("qrLink", this.qrLink)
            result.putString("order", this.order)
            result.putString("processing", this.processing)
            return result
        }

    /**
     * Combines the three hashes in field order with multiplier 31, consistent with equals;
     * actionId is left out because every instance has the same one.
     */
    override fun hashCode(): Int {
        var result = qrLink.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + processing.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenShowQr(qrLink=$qrLink, order=$order, processing=$processing)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenShowQrDirections) {
            return false
        }
        if (this.qrLink != other.qrLink) {
            return false
        }
        if (this.order != other.order) {
            return false
        }
        if (this.processing != other.processing) {
            return false
        }
        return true
    }
}
