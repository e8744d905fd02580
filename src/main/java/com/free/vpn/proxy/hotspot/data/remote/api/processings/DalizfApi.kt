/*
 * Declares three Retrofit calls to caller-given URLs, each emitted as an RxJava Single; the
 * imports alias POST as Label, GET as LabelAnnotation and QueryMap as FormFieldMap.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.processings

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.QueryMap as FormFieldMap
import retrofit2.http.POST as Label
import retrofit2.http.GET as LabelAnnotation
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateResponse
import io.reactivex.Single

interface DalizfApi {

    /**
     * Form-encoded POST whose reply body comes back as a raw String rather than a parsed model.
     */
    @Label
    @FormEncoded
    fun createOrder(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<String>

    /**
     * POST without a body: because FormFieldMap is QueryMap, the params travel in the query
     * string.
     */
    @Label
    fun createDalizfOrder(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<DalizfCreateResponse>

    @LabelAnnotation
    fun checkDalizfOrder(
        @Url url: String,
        @FormFieldMap params: Map<String, String?>
    ): Single<DalizfCheckResponse>
}
