package com.free.vpn.proxy.hotspot

import java.util.ArrayList

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Each invoke returns a new WheelState with nulls, both flags false and its own empty list.
 */
object EmptyStateFactory : AdaptedFunctionReference(
    0,
    WheelState::class.java,
    "<init>",
    "<init>(Ljava/lang/Integer;Ljava/lang/Integer;ZZLcom/free/vpn/proxy/hotspot/utils/TextData;Lcom/free/vpn/proxy/hotspot/data/model/config/SpinItem;Ljava/util/ArrayList;)V",
    0
), () -> WheelState {
    override fun invoke(): WheelState {
        return WheelState(null, null, false, false, null, null, ArrayList())
    }
}
