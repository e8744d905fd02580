/*
 * Reflective property reference to SubscriptionState.loadingMessage; get casts its receiver, so
 * any other receiver type throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object LoadingMessageProperty : PropertyReference1Impl(SubscriptionState::class.java, "loadingMessage", "getLoadingMessage()Lcom/free/vpn/proxy/hotspot/utils/TextData;", 0) {
	override fun get(receiver: Any?): Any? {
		return (receiver as SubscriptionState).loadingMessage
	}
}
