package com.free.vpn.proxy.hotspot

/** A map entry whose value is Wrappable, as EntryIterator hands it out; entry is the source entry. */
class WrappedEntry(@JvmField val entry: Map.Entry<*, *>) : Map.Entry<Any?, Any?> {
    override val key: Any? get() = entry.key
    override val value: Any? get() = entry.value
}
