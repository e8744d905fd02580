package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

// Continuation of a suspend lambda that takes a fixed number of parameters.
abstract class LambdaContinuation(
    override val arity: Int,
    completion: Continuation<Any?>?
) : InterceptableContinuation(completion), FunctionBase<Any?> {

    // A lambda that has not been started yet is rendered as a lambda.
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
