/*
 * Declares one Retrofit GET (LabelAnnotation aliases GET) that sends params as a query string and
 * emits the parsed order status as a Single.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.QueryMap as FormFieldMap
import retrofit2.http.GET as LabelAnnotation
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCheckOrderResponse
import io.reactivex.Single

interface YusopayApi {
    @LabelAnnotation
    fun checkStatus(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<YusoPayCheckOrderResponse>
}
