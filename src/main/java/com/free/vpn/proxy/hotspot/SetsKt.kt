/*
 * Builds sets and returns the shared EmptySet when no elements are given.
 */
package com.free.vpn.proxy.hotspot

fun emptySet(): EmptySet = EmptySet

fun <T> setOf(vararg elements: T): Set<T> =
        if (elements.size > 0) ArrayUtils2.toSet(elements) else EmptySet
