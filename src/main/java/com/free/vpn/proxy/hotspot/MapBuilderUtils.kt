/*
 * Marks a set builder's backing read-only and returns the builder, or a shared empty set when
 * nothing was added.
 */
package com.free.vpn.proxy.hotspot

import java.util.Collections

fun <E> build(builder: SetBuilder<E>): Set<E> {
  val backing = builder.backing
  backing.checkIsMutable()
  backing.isReadOnly = true
  return if (builder.size > 0) builder else SetBuilder.Empty
}

fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)
