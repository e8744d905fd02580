/*
 * Wraps a suspend function and its completion into a continuation that has not yet been
 * intercepted, with or without a receiver. An extension also asks a continuation for its
 * intercepted form.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation

fun createUnintercepted(completion: Continuation<Any?>, function: Function1<*, *>): Continuation<*> {
    // A BaseContinuationImplA builds its own continuation through create. Any other function gets
    // a wrapper, chosen by whether the completion's context is EmptyContext.
    return if (function is BaseContinuationImplA) {
        function.create(completion)
    } else {
        val context = completion.context
        if (context === EmptyContext) {
            EmptyContextContinuation(completion, function)
        } else {
            ContextContinuation(completion, context, function)
        }
    }
}

fun createUninterceptedWithReceiver(
    function: Function2<*, *, *>,
    receiver: Any?,
    completion: Continuation<Any?>
): Continuation<*> {
    return if (function is BaseContinuationImplA) {
        function.create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyContext) {
            EmptyContextReceiverContinuation(function, receiver, completion)
        } else {
            ContextReceiverContinuation(completion, context, function, receiver)
        }
    }
}

/**
 * Falls back to the receiver itself when it is not an InterceptableContinuation or when its
 * intercepted() gives null.
 */
fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? InterceptableContinuation)?.intercepted() ?: this
