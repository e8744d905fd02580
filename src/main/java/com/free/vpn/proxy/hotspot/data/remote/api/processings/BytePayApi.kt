package com.free.vpn.proxy.hotspot.data.remote.api.processings

import com.free.vpn.proxy.hotspot.FieldMap
import com.free.vpn.proxy.hotspot.FormEncoded
import com.free.vpn.proxy.hotspot.Label
import com.free.vpn.proxy.hotspot.Url
import com.free.vpn.proxy.hotspot.data.model.billing.bytepay.BytePayCreateResponse
import io.reactivex.Single

/**
 * The url is supplied on every call rather than fixed on the interface.
 */
interface BytePayApi {
    @Label
    @FormEncoded
    fun createOrder(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<BytePayCreateResponse>
}
