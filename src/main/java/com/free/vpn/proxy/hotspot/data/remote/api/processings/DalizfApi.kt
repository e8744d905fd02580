package com.free.vpn.proxy.hotspot.data.remote.api.processings

import com.free.vpn.proxy.hotspot.FieldMap
import com.free.vpn.proxy.hotspot.FormEncoded
import com.free.vpn.proxy.hotspot.FormFieldMap
import com.free.vpn.proxy.hotspot.Label
import com.free.vpn.proxy.hotspot.LabelAnnotation
import com.free.vpn.proxy.hotspot.Url
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateResponse
import io.reactivex.Single

interface DalizfApi {

    /**
     * This returns the raw body as a String, while createDalizfOrder yields a parsed
     * DalizfCreateResponse.
     */
    @Label
    @FormEncoded
    fun createOrder(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Single<String>

    @Label
    fun createDalizfOrder(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<DalizfCreateResponse>

    @LabelAnnotation
    fun checkDalizfOrder(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<DalizfCheckResponse>
}
