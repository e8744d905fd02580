/*
 * Maps a numeric status to an enum value: null or 0 gives NOTPAY, 1 gives SUCCESS, and any other
 * value gives CLOSED.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.dalizf

enum class Status {

    SUCCESS, NOTPAY, CLOSED;

    companion object {
        fun parse(status: Int?): Status {
            return when (status) {
                null, 0 -> NOTPAY
                1 -> SUCCESS
                else -> CLOSED
            }
        }

    }

}
