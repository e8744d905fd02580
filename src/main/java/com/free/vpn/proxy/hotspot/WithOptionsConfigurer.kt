/*
 * Configures an OptionsBuilder by setting its listeners to OptionsKey.DEFAULT_LISTENERS; Default
 * is a shared instance.
 */
package com.free.vpn.proxy.hotspot

class WithOptionsConfigurer() : (OptionsBuilder) -> Unit {
    override fun invoke(options: OptionsBuilder) {
        options.setListeners(OptionsKey.DEFAULT_LISTENERS)
    }

    companion object {
        @JvmField
        val Default: WithOptionsConfigurer = WithOptionsConfigurer()
    }
}
