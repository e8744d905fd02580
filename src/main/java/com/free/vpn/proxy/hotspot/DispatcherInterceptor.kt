package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that intercepts continuations.
 */
public interface DispatcherInterceptor : CoroutineContext.Element {
    /**
     * The key of this element in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<DispatcherInterceptor>

    /**
     * Returns a wrapper for the [continuation] intercepting its resumption.
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Releases an intercepted [continuation].
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        /* Do nothing by default */
    }
}
