/*
 * Bound function reference to CountryServersFragment.handleTutorialOverlay; invoke casts the bound
 * receiver to the fragment and its single argument to TutorialStep, so any other argument type
 * throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class TutorialOverlayReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CountryServersFragment::class.java,
        "handleTutorialOverlay",
        "handleTutorialOverlay(Lcom/free/vpn/proxy/hotspot/domain/tutorial/models/TutorialStep;)V",
        0
    ),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Unit {
        (this.receiver as CountryServersFragment).handleTutorialOverlay(
            p1 as com.free.vpn.proxy.hotspot.TutorialStep
        )
    }
}
