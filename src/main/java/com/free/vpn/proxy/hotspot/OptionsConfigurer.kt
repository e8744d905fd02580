/*
 * Applies fixed options to a builder: the default event handler, then the ONLY_NON_SYNTHESIZED
 * synthesis mode.
 */
package com.free.vpn.proxy.hotspot

object OptionsConfigurer : (OptionsBuilder) -> Unit {

    override fun invoke(builder: OptionsBuilder) {
        builder.handleEvent(DefaultEvent)
        builder.bind(SynthesisMode.ONLY_NON_SYNTHESIZED)
    }
}
