/*
 * Declares two Retrofit GET calls (LabelAnnotation aliases GET) that send params as a query string
 * to caller-given URLs, parsing an Account and a create reply respectively.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.QueryMap as FormFieldMap
import retrofit2.http.GET as LabelAnnotation
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateResponse
import io.reactivex.Single

interface FuturraDirectApi {
    @LabelAnnotation
    fun checkRequest(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<Account>

    @LabelAnnotation
    fun createRequest(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<FuturraBackCreateResponse>
}
