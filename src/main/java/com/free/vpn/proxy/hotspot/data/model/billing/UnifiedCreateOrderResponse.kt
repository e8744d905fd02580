/*
 * Holds the result of creating a payment order, built either empty or from an AlipayPayResult.
 * Success depends only on whether a non-blank result payload arrived, not on the status code or
 * error code.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.ViewUtils2

class UnifiedCreateOrderResponse {
    var statusCode: String = ""
    var errorCode: String = ""
    var message: String = ""
    var processingType: Processing = Processing.Undefined
    var data: String? = null

    constructor()
    constructor(response: AlipayPayResult?) {
        // The processing type is set even when the response is null, falling back to Undefined;
        // the other fields then keep their empty defaults.
        processingType = response?.type ?: Processing.Undefined
        if (response != null) {
            statusCode = response.originalStatus
            errorCode = response.status.code.toString()
            message = ViewUtils2.toDisplayText(response.memo)
            data = response.result
        }
    }

    val success: Boolean
        get() {
            // This local copy lets the mutable property be smart-cast to non-null before the blank
            // check.
            val data = data
            return data != null && !StringUtils.isBlank(data)
        }
}
