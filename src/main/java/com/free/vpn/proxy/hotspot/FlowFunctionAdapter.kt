/*
 * Wraps a plain or suspending callback so it can be passed where a FlowCollector is expected. It
 * also exposes the callback through FunctionAdapter. The kind set by the constructor decides how
 * emit calls the function and what getFunctionDelegate returns. equals and hashCode are both built
 * on getFunctionDelegate.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a function to [FlowCollector]. Kinds 0 and 1 wrap a plain function that is called for
 * every emitted value; any other kind wraps a suspending function.
 */
class FlowFunctionAdapter : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Set once by a constructor. The first constructor stores whatever value is passed, and the
     * suspending one always stores 2.
     */
    val kind: Int
    val function: Function<*>

    constructor(function: (Any?) -> Unit, kind: Int) {
        this.kind = kind
        this.function = function
    }

    constructor(function: suspend (Any?) -> Unit) {
        kind = 2
        this.function = function
    }

    /**
     * For kinds 0 and 1, returns a function reference that describes the plain function as a
     * suspend conversion. For other kinds, returns the function itself.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> FunctionReferenceImpl(
                2, function, Intrinsics.Kotlin::class.java, "suspendConversion0",
                "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0
            )

            1 -> FunctionReferenceImpl(
                2, function, Intrinsics.Kotlin::class.java, "suspendConversion0",
                "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0
            )

            else -> function
        }

    /**
     * The casts are unchecked, so the caller must pair kind with the function's real shape.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Plain functions run directly inside emit and do not suspend.
            0 -> (function as (Any?) -> Unit).invoke(value)
            1 -> (function as (Any?) -> Unit).invoke(value)
            else -> (function as suspend (Any?) -> Unit).invoke(value)
        }
    }

    /**
     * The other object may be any FlowCollector that is also a FunctionAdapter, not only this
     * class, and it is equal when both delegates are equal.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        1 -> other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        else -> other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate that equals compares, so equal adapters share a hash.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> getFunctionDelegate().hashCode()
        1 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
