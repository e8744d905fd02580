/*
 * Holds the data part of a payment check reply, which Gson maps from snake_case JSON keys; every
 * field is nullable because the reply may omit it.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.rcpay

import com.google.gson.annotations.SerializedName

data class RcPayCheckData(
    @SerializedName("order_number") val orderRef: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("system_order_number") val systemOrderNumber: String?,
    @SerializedName("status") val status: Int?,
) {
    override fun toString(): String =
        "RcPayCheckData(orderRef=$orderRef, createdAt=$createdAt, systemOrderNumber=$systemOrderNumber, status=$status)"
}
