/*
 * Declares two form-encoded Retrofit POSTs (Label aliases POST, FormEncoded aliases
 * FormUrlEncoded) to caller-given URLs, one parsing a create reply and one a check reply, each
 * emitted as an RxJava Single.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.POST as Label
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateResponse
import io.reactivex.Single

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
