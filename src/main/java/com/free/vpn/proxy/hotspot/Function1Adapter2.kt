/*
 * Wraps a one-argument function as a value listener; two such adapters are equal when their
 * wrapped functions are equal, and the hash code follows the wrapped function, keeping equals and
 * hashCode consistent.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionAdapter

internal class Function1Adapter2(private val function: Function1<*, *>) : ValueListener, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = other is ValueListener && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
