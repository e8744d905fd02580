/*
 * Function reference object that, when invoked, casts its argument to MainState and returns the
 * state from closeStep.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

object CloseStepReference : FunctionReferenceImpl(1, MainState::class.java, "closeStep", "closeStep()Lcom/free/vpn/proxy/hotspot/ui/main/MainState;", 0), Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? { return (state as MainState).closeStep() }
}
