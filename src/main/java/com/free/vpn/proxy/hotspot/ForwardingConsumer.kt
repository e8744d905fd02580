package com.free.vpn.proxy.hotspot

/**
 * Lets a side-effect callback sit in a (T) -> T chain without changing values.
 */
internal class ForwardingConsumer<T>(
    val callback: (T) -> Unit
) : (T) -> T {
    // Runs the callback, then hands the argument on unchanged
    override fun invoke(p1: T): T {
        callback(p1)
        return p1
    }
}
