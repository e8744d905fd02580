/*
 * Builds the signed parameters for checking an order's status with a processing entity. The
 * merchant id and order reference are taken once at construction and annotated for Gson under
 * short wire keys. On each read, params recomputes the signature: it joins these fields, appends
 * the processing token, hashes the result and returns a read-only map with sign added last.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.bytepay

import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.MapFactory
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.toPairList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BytePayCheckRequest(
    order: Order,
    private val processing: ProcessingEntity
) {

    @Expose
    @SerializedName(K_MCHID)
    val mchid: String = processing.key

    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef: String = order.orderRef

    /**
     * Only these two fields are sent; the token stays out of this map.
     */
    private val paramsToSign: Map<String, String>
        get() = MapFactory.mapOfPairs(
            K_MCHID to mchid,
            K_ORDER_REF to orderRef
        )

    // Signature: hash of the joined parameters followed by the processing token
    private val signParam: Pair<String, String>
        get() {
            // The token is appended as "&key=" plus the token after the joined pairs, so it enters
            // the hash without being sent.
            val signValue: String = ViewUtils2.hash(
                DimensionUtils.joinParams(paramsToSign.toPairList()) + "&key=" + processing.token
            )
            return K_SIGN to signValue
        }

    val params: Map<String, String>
        get() {
            val paramsToSign = paramsToSign
            val sign = signParam
            val map: Map<String, String> = if (paramsToSign.isEmpty()) {
                mapOf(sign)
            } else {
                // Copying into a LinkedHashMap keeps the signed fields in their iteration order
                // and puts sign after them.
                LinkedHashMap(paramsToSign).apply {
                    put(sign.first, sign.second)
                }
            }
            // Callers get a view they cannot change, so the signature cannot be altered or dropped
            // after it is computed.
            return java.util.Collections.unmodifiableMap(map)
        }

    val requestUrl: String
        get() = processing.checkOrderUrl ?: DEFAULT_REQUEST_URL

    companion object {
        private const val DEFAULT_REQUEST_URL = "https://pay.payment-gateway.example/api.php"
        private const val K_MCHID = "mchno"
        private const val K_ORDER_REF = "obid"
        private const val K_SIGN = "sign"
    }
}
