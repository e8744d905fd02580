/*
 * Bound function reference that forwards a Boolean to progressVisibility on its receiver. A
 * receiver that is not a MainActivity fails with ClassCastException on invoke.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainActivity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ProgressVisibilityRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MainActivity::class.java,
    "progressVisibility",
    "progressVisibility(Z)V",
    0
), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val target = receiver as MainActivity
        target.progressVisibility(value)
    }
}
