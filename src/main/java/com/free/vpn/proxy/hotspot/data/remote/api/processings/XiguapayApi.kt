/*
 * Declares one form-encoded Retrofit POST to a caller-given URL that emits the parsed status reply
 * as an RxJava Single; Label aliases POST.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.POST as Label
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckResponse
import io.reactivex.Single

interface XiguapayApi {
    @Label
    @FormEncoded
    fun checkStatus(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<XiguapayCheckResponse>
}
