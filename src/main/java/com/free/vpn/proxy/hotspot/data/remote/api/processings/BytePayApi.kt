/*
 * Declares one Retrofit form POST (Label aliases POST) to a caller-given URL, emitting the parsed
 * create-order reply as an RxJava Single.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.POST as Label
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.billing.bytepay.BytePayCreateResponse
import io.reactivex.Single

interface BytePayApi {
    @Label
    @FormEncoded
    fun createOrder(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<BytePayCreateResponse>
}
