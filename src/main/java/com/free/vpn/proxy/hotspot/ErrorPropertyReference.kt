/*
 * Reflective property reference to WebsitesState.error; get casts the receiver to WebsitesState
 * and reads the flag.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object ErrorPropertyReference : PropertyReference1Impl(WebsitesState::class.java, "error", "getError()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as com.free.vpn.proxy.hotspot.WebsitesState).error
}
