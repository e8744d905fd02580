package com.free.vpn.proxy.hotspot

/**
 * An abstract base for mutable collections on top of `java.util.AbstractCollection`,
 * whose size is supplied by subclasses.
 */
abstract class SizedCollection : java.util.AbstractCollection<Any?>(), MutableCollection<Any?> {
  /**
   * Subclasses must supply size, because AbstractCollection's isEmpty and toArray rely on it.
   */
  abstract override val size: Int
}
