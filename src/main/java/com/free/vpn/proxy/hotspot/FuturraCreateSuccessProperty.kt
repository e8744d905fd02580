/*
 * Property reference for FuturraBackCreateResponse.success; get casts the receiver and reads the
 * field, and the shared instance avoids creating a new reference for each use.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateResponse
import kotlin.jvm.internal.PropertyReference1Impl

class FuturraCreateSuccessProperty : PropertyReference1Impl(
    FuturraBackCreateResponse::class.java, "success", "getSuccess()Z", 0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FuturraBackCreateResponse).success
    }

    companion object {
        val instance = FuturraCreateSuccessProperty()
    }
}
