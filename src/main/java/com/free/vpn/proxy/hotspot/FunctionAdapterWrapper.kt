/*
 * Wraps a two-argument Kotlin function as a TwoArgCallback whose equality and hash follow the
 * wrapped function. Two wrappers around the same function therefore compare equal, and an object
 * equals a wrapper only if it implements both interfaces.
 */
package com.free.vpn.proxy.hotspot

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionAdapterWrapper(private val function: Function2<*, *, *>) : TwoArgCallback, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other is TwoArgCallback && other is FunctionAdapter) {
            return function == other.functionDelegate
        }

        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
