package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to SubscriptionState.loadingMessage; a receiver that is not a SubscriptionState makes the
 * cast throw.
 */
object LoadingMessageGetter : PropertyReference1Impl(
    SubscriptionState::class.java,
    "loadingMessage",
    "getLoadingMessage()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SubscriptionState).loadingMessage
}
