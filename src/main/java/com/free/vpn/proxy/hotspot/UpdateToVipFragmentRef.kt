/*
 * Wraps one of three UpdateToVipFragment handlers as a one-argument function reference bound to a
 * receiver, so it can be passed where a Function1 is expected. The constructor sets the reported
 * name and JVM signature from kind, and invoke dispatches on kind.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.update_vip.UpdateToVipFragment
import kotlin.jvm.internal.FunctionReferenceImpl

// The referenced handler is picked by kind: 1 pay methods, 2 billing error, anything else loading.
class UpdateToVipFragmentRef(
    receiver: Any,
    val kind: Int
) : FunctionReferenceImpl(
    1,
    receiver,
    UpdateToVipFragment::class.java,
    when (kind) {
        1 -> "handlePayMethods"
        2 -> "handleBillingError"
        else -> "handleLoading"
    },
    when (kind) {
        1 -> "handlePayMethods(Ljava/util/List;)V"
        2 -> "handleBillingError(Z)V"
        else -> "handleLoading(Lcom/free/vpn/proxy/hotspot/utils/TextData;)V"
    },
    0
),
    Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kind 0 calls handleLoading, 1 calls handlePayMethods, and every other kind calls
        // handleBillingError.
        when (kind) {
            0 -> { (this.receiver as UpdateToVipFragment).handleLoading(p1 as UiText?); }
            1 -> { (this.receiver as UpdateToVipFragment).handlePayMethods(p1 as List<Nothing>); }
            else -> { (this.receiver as UpdateToVipFragment).handleBillingError(p1 as Boolean); }
        }
        // The handler's result is dropped, so the reference always returns Unit.
        return Unit
    }

}
