/*
 * Declares two Retrofit POSTs that send a Gson JsonElement as the request body (RuntimeAnnotation
 * aliases Body) to a caller-given URL, parsing create and status replies respectively.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.POST as Label
import retrofit2.http.Body as RuntimeAnnotation
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateResponse
import com.google.gson.JsonElement
import io.reactivex.Single

interface RcPayApi {
    @Label
    fun createOrder(
        @Url url: String,
        @RuntimeAnnotation body: JsonElement
    ): Single<RcPayCreateResponse>

    @Label
    fun checkOrderStatus(
        @Url url: String,
        @RuntimeAnnotation request: JsonElement
    ): Single<RcPayCheckResponse>
}
