/*
 * Deferred factory over a provider: case 0 builds DeeplinkSettings from it, and any other case
 * asks it for a settings converter.
 */
package com.free.vpn.proxy.hotspot

internal class ProviderSwitchLambda(
    private val source: DeeplinkConverterProvider,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> DeeplinkSettings(source)
            else -> source.createSettingsConverter()
        }
    }
}
