/*
 * Wraps one fixed value as a function returning it on each call.
 */
package com.free.vpn.proxy.hotspot

class CapturedValueProvider(
    val value: ProvidedValue,
    val index: Int
) : () -> ProvidedValue {
    override operator fun invoke(): ProvidedValue = value
}
