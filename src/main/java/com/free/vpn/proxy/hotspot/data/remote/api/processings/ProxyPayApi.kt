/*
 * Declares Retrofit calls that create orders and check them, all to caller-given URLs and emitted
 * as RxJava Singles; Label, LabelAnnotation and FormFieldMap alias POST, GET and QueryMap.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.QueryMap as FormFieldMap
import retrofit2.http.POST as Label
import retrofit2.http.GET as LabelAnnotation
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateResponse
import io.reactivex.Single

interface ProxyPayApi {
    @Label
    @FormEncoded
    fun createOrder(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<ProxyPayCreateResponse>

    /**
     * Plain GET with no params; the raw body is returned as a String for the caller to read.
     */
    @LabelAnnotation
    fun createOrderStep1(@Url url: String): Single<String>

    /**
     * Form POST whose reply is also left as a raw String.
     */
    @Label
    @FormEncoded
    fun createOrderStep2(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<String>

    @LabelAnnotation
    fun checkOrder(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<ProxyPayCheckResponse>
}
