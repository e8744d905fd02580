/*
 * Adapts a no-argument block to a one-argument function that ignores its argument.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

internal class LambdaAdapter(val block: () -> Any?) : Lambda<Any?>(1), (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        return block()
    }
}
