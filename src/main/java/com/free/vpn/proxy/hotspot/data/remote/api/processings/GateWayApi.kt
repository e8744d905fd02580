package com.free.vpn.proxy.hotspot.data.remote.api.processings

import com.free.vpn.proxy.hotspot.FieldMap
import com.free.vpn.proxy.hotspot.FormEncoded
import com.free.vpn.proxy.hotspot.FormFieldMap
import com.free.vpn.proxy.hotspot.Label
import com.free.vpn.proxy.hotspot.LabelAnnotation
import com.free.vpn.proxy.hotspot.Url
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCreateOrderResponse
import io.reactivex.Single

interface GateWayApi {
    @Label
    @FormEncoded
    fun createOrder(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<GatewayCreateOrderResponse>

    /**
     * checkStatusPost and checkStatus both return GatewayCheckOrderResponse. They differ only in
     * annotations and how params are attached.
     */
    @Label
    @FormEncoded
    fun checkStatusPost(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<GatewayCheckOrderResponse>

    @LabelAnnotation
    fun checkStatus(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<GatewayCheckOrderResponse>
}
