/*
 * Base for a map's mutable entry set: membership checks go to the subclass's containsEntry, and
 * removal keeps the inherited set behaviour.
 */
package com.free.vpn.proxy.hotspot

abstract class EntrySetBase<K, V> : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
  override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = containsEntry(element)

  abstract fun containsEntry(element: MutableMap.MutableEntry<K, V>): Boolean

  override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
    return super.remove(element)
  }
}
