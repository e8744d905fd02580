package com.free.vpn.proxy.hotspot.data.remote.api.processings

import com.free.vpn.proxy.hotspot.FormFieldMap
import com.free.vpn.proxy.hotspot.LabelAnnotation
import com.free.vpn.proxy.hotspot.Url
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCheckOrderResponse
import io.reactivex.Single

interface YusopayApi {
    @LabelAnnotation
    fun checkStatus(
        @Url url: String,
        @FormFieldMap params: Map<String, String>
    ): Single<YusoPayCheckOrderResponse>
}
