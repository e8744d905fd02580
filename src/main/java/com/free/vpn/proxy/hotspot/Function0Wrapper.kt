/*
 * Adapts a zero-argument function to Tag2. Equality and hash code come only from the wrapped
 * function, so any Tag2 FunctionAdapter with an equal delegate compares equal, which is what lets
 * such wrappers match when compared.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionAdapter

class Function0Wrapper(@JvmField val function: Function0<*>) : Tag2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return (other is Tag2 &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
