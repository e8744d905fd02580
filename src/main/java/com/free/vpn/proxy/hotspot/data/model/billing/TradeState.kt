/*
 * Converts payment statuses from three input shapes, an integer flag, a name string and a Status
 * value, into one TradeState, with NOTPAY returned for null input.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.Status

enum class TradeState {
    SUCCESS,
    REFUND,
    NOTPAY,
    CLOSED,
    REVERSE,
    REVOKED,
    ERROR,
    ;

    companion object {
        fun parse(status: Int): TradeState {
            // Only 1 maps to SUCCESS; 0, negatives and every other code become NOTPAY.
            return if (status == 1) SUCCESS else NOTPAY
        }

        fun parse(state: String?): TradeState {
            // The match is exact and case-sensitive, so "SUCCESS" parses but "success" falls back
            // to NOTPAY.
            return entries.toTypedArray().find { state == it.name } ?: NOTPAY
        }

        fun parse(state: Status?): TradeState {
            return when (state) {
                null -> NOTPAY
                Status.NOTPAY -> NOTPAY
                Status.SUCCESS -> SUCCESS
                else -> CLOSED
            }
        }
    }
}
