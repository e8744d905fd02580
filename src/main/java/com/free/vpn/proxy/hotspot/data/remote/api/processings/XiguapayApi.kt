package com.free.vpn.proxy.hotspot.data.remote.api.processings

import com.free.vpn.proxy.hotspot.FieldMap
import com.free.vpn.proxy.hotspot.FormEncoded
import com.free.vpn.proxy.hotspot.Label
import com.free.vpn.proxy.hotspot.Url
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckResponse
import io.reactivex.Single

/**
 * The url comes per call, and every param key and value must be a non-null String.
 */
interface XiguapayApi {
    @Label
    @FormEncoded
    fun checkStatus(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<XiguapayCheckResponse>
}
