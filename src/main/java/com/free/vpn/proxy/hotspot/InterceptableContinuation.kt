/*
 * Lets a continuation get, cache and later release the interceptor-wrapped form of itself. The
 * context comes from the constructor or, by default, from the completion; a null context makes the
 * context getter throw.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class InterceptableContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : BaseContinuation(completion) {

    constructor(completion: Continuation<Any?>?) :
        this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * The first call asks the context's interceptor to wrap this, or uses this itself when none is
     * set, and caches the result.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted ?: (context[InterceptorElement.Key]?.interceptContinuation(this) ?: this)
            .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[InterceptorElement.Key]!!.releaseInterceptedContinuation(intercepted)
        }
        // Once released, intercepted() returns FinishedContinuation because the cache is no longer
        // null.
        this.intercepted = FinishedContinuation
    }

}
