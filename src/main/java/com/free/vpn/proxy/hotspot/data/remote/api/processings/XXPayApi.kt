package com.free.vpn.proxy.hotspot.data.remote.api.processings

import com.free.vpn.proxy.hotspot.FieldMap
import com.free.vpn.proxy.hotspot.FormEncoded
import com.free.vpn.proxy.hotspot.Label
import com.free.vpn.proxy.hotspot.Url
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateResponse
import io.reactivex.Single

/**
 * Create and check share identical annotations and parameter shapes; only the response type
 * differs.
 */
interface XXPayApi {
    @Label
    @FormEncoded
    fun createOrder(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<XXCreateResponse>

    @Label
    @FormEncoded
    fun checkOrder(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<XXCheckResponse>
}
