/*
 * Reflective property reference to DalizfCreateResponse.success; get casts its receiver, so any
 * other receiver type throws.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateResponse
import kotlin.jvm.internal.PropertyReference1Impl

object SuccessPropertyReference :
    PropertyReference1Impl(DalizfCreateResponse::class.java, "success", "getSuccess()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DalizfCreateResponse).success
    }
}
