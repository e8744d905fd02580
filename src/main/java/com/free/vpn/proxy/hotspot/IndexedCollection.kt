package com.free.vpn.proxy.hotspot

/**
 * Коллекция с доступом к элементам по индексу.
 */
abstract class IndexedCollection : Iterable<Any?> {

    abstract fun size(): Int

    /**
     * set returns nothing, so a caller cannot read back the element it replaced.
     */
    abstract fun set(index: Int, t: Any?)

    /**
     * Возвращает элемент по индексу.
     *
     * @param pos позиция
     */
    abstract operator fun get(pos: Int): Any?

    abstract override fun iterator(): Iterator<Any?>

}
