/*
 * Wraps a one-argument function as a ValueConsumer. Equality and hash code follow the wrapped
 * delegate, so adapters around the same function compare equal.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionAdapter

class Function1Adapter(@JvmField val delegate: Function1<Any?, Any?>): ValueConsumer, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return this.delegate
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueConsumer && other is FunctionAdapter && delegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
