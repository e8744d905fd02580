/*
 * Declares Retrofit calls that create an order and check its status, each to a caller-given URL
 * and emitted as an RxJava Single; Label, LabelAnnotation and FormFieldMap alias POST, GET and
 * QueryMap.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.QueryMap as FormFieldMap
import retrofit2.http.POST as Label
import retrofit2.http.GET as LabelAnnotation
import retrofit2.http.Url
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
     * Parses the same status model as checkStatus, but sends the params as a form body instead of
     * a query string.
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
