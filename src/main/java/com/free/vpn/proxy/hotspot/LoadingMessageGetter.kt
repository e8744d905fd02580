package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to FlagSource.loadingMessage; a receiver that is not a FlagSource makes the
 * cast throw.
 */
object LoadingMessageGetter : PropertyReference1Impl(
    FlagSource::class.java,
    "loadingMessage",
    "getLoadingMessage()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as FlagSource).loadingMessage
}
