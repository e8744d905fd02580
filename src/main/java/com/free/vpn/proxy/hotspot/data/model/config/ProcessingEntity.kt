/*
 * Holds one payment processing configuration read by Gson from the JSON keys named in the
 * annotations. Raw nullable fields stay private and are exposed through getters that fill in
 * defaults: empty strings for credentials, Undefined for a missing method or type, and 100 for
 * weight. The companion builds a Google Play entry.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.google.gson.annotations.SerializedName

/**
 * Some parameters, such as id and type, have no default, so Gson creates parsed objects without
 * calling this constructor. Defaults such as currency CNY then hold only for objects built in
 * code.
 */
data class ProcessingEntity(
    @SerializedName("enabled") var enabled: Boolean = false,
    @SerializedName("id") val id: String,
    @SerializedName("priority") var priority: Int = 0,
    @SerializedName("weight") private var weightValue: Int = 100,
    @SerializedName("type") private val type: String?,
    @SerializedName("method") private val method: PayMethod?,
    @SerializedName("max_price") var maxPrice: Float? = null,
    @SerializedName("min_price") var minPrice: Float? = null,
    @SerializedName("currency") val currency: String? = "CNY",
    @SerializedName("commission") val commission: Float?,
    @SerializedName("key") private val processingKey: String?,
    @SerializedName("store_id") private val processingStoreId: String?,
    @SerializedName("token") private val processingToken: String?,
    @SerializedName("callbackUrl") val callbackUrl: String?,
    @SerializedName("createOrderUrl") val createOrderUrl: String?,
    @SerializedName("checkOrderUrl") val checkOrderUrl: String?,
    @SerializedName("checkOrderPostMethod") val checkOrderPostMethod: Boolean? = false,
    @SerializedName("ali_qr_trigger_url") val aliQrTriggerUrl: String? = null,
    @SerializedName("ali_h5_trigger_url") val aliH5TriggerUrl: String? = null,
    @SerializedName("ali_qr_retrieval_code") val aliQrRetrievalCode: String? = null,
    @SerializedName("wx_qr_trigger_url") val wxQrTriggerUrl: String? = null,
    @SerializedName("wx_qr_retrieval_code") val wxQrRetrievalCode: String? = null,
    @SerializedName("isApiPaymentAllowed") val isApiPaymentAllowed: Boolean = true,
) {
    // A null key, store id or token reads as an empty string, so callers of these three getters
    // never get null.
    val key get() = processingKey.orEmpty()
    val payMethod get() = method ?: PayMethod.Undefined
    // Processing.parse runs only when type is present; a null type gives Processing.Undefined.
    val processingType get() = type?.let { Processing.parse(it) } ?: Processing.Undefined
    val storeId get() = processingStoreId.orEmpty()
    val token get() = processingToken.orEmpty()

    // Non-positive weights fall back to 100
    val weight get() = (if (weightValue > 0) weightValue else null) ?: 100

    companion object {
        /**
         * As a getter it builds a new instance on each access; weightValue 0 makes weight read
         * 100, and currency null overrides the CNY default.
         */
        val googlePlay: ProcessingEntity
            get() = ProcessingEntity(
                enabled = true,
                id = "google_play",
                priority = 0,
                weightValue = 0,
                type = com.free.vpn.proxy.hotspot.data.model.billing.Processing.GooglePlay.getName(),
                method = PayMethod.GooglePlay,
                commission = null,
                processingKey = null,
                processingStoreId = null,
                processingToken = null,
                callbackUrl = null,
                createOrderUrl = null,
                checkOrderUrl = null,
                currency = null,
            )
    }
}
