/*
 * Covariant List type that adds no members of its own.
 */
package com.free.vpn.proxy.hotspot

interface ReadOnlyItemList<out E> : List<E>
