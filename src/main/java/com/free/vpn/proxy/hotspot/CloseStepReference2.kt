/*
 * Function reference to MainState.closeStep that returns a copy with tutorialStep cleared and
 * leaves the receiver unchanged.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

object CloseStepReference2 : FunctionReferenceImpl(
    1,
    MainState::class.java,
    "closeStep",
    "closeStep()Lcom/free/vpn/proxy/hotspot/ui/main/MainState;",
    0
), Function1<MainState, Any?> {
    override fun invoke(hg: MainState): Any? = hg.copy(tutorialStep = null)
}
