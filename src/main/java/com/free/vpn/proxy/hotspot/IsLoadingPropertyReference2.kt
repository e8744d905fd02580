/*
 * Reflective property reference to AccountErrorState.isLoading; get casts the receiver and returns
 * the flag boxed as Any.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object IsLoadingPropertyReference2 :
    PropertyReference1Impl(AccountErrorState::class.java, "isLoading", "isLoading()Z", 0) {
    override fun get(receiver: Any?): Any =
        (receiver as AccountErrorState).isLoading

}
