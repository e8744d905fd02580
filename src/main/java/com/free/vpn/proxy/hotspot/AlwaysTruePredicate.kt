/*
 * Singleton predicate that answers true for every argument, including null.
 */
package com.free.vpn.proxy.hotspot

internal object AlwaysTruePredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
