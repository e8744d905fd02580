/*
 * Predicate that is true for a Cancellable that is not cancelled.
 */
package com.free.vpn.proxy.hotspot

object NegatedPredicate : (Cancellable) -> Boolean {
    override fun invoke(it: Cancellable) = !it.isCancelled()
}
