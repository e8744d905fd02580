/*
 * Merges one coroutine context element into an accumulated context. Any element with the same key
 * is removed first, and the new element is joined after what remains. An InterceptorElement, if
 * present, is moved so it stays at the end of the chain.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext

internal object CombineContextFunction : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        var context: CoroutineContext = element
        val remaining: CoroutineContext = acc.minusKey(element.key)
        val empty = EmptyContext.instance
        // If acc held nothing besides an element with the same key, the element alone is the
        // result.
        if (remaining !== empty) {
            val interceptorKey = InterceptorElement.key
            val interceptor = remaining.get(interceptorKey) as InterceptorElement?
            if (interceptor == null) {
                context = JoinedContext(remaining, element)
            } else {
                // The interceptor element is always placed last
                val rest = remaining.minusKey(interceptorKey)
                context = if (rest === empty) {
                    JoinedContext(element, interceptor)
                } else {
                    JoinedContext(JoinedContext(rest, element), interceptor)
                }
            }
        }
        return context
    }
}
