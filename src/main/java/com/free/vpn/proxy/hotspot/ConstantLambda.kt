/*
 * A zero-argument function that returns the value it was built with.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

internal class ConstantLambda(val value: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? { return value }
}
