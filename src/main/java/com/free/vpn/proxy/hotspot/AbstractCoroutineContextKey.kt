/*
 * A context key for an element subtype that also answers lookups made with its base key, narrowing
 * matched elements with the supplied cast.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext

public abstract class AbstractCoroutineContextKey<out B : CoroutineContext.Element, E : B> constructor(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Nested subkeys all resolve to the root base key of their chain.
     */
    private val topmostKey: CoroutineContext.Key<*> = (baseKey as? AbstractCoroutineContextKey<*, *>)?.topmostKey ?: baseKey

    @JvmName("isSubKey\$kotlin_stdlib")
    public fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || topmostKey === key

    @JvmName("tryCast\$kotlin_stdlib")
    public fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
