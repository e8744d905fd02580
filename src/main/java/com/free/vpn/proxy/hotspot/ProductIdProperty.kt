/*
 * A read-only property reference to SubscriptionItemVM.productId; get casts the receiver, so any
 * other type throws.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object ProductIdProperty : PropertyReference1Impl(SubscriptionItemVM::class.java, "productId", "getProductId()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? = (receiver as SubscriptionItemVM).productId
}
