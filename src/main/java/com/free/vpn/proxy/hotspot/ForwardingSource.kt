/*
 * Wraps another okio Source and forwards reading, timeouts and closing to it unchanged. Subclasses
 * override only the calls they need to change, such as read to count or inspect bytes.
 */
package com.free.vpn.proxy.hotspot

import okio.Source
import okio.Timeout
import java.io.IOException

abstract class ForwardingSource(private val delegate: Source) : Source {

    /**
     * Returns the same delegate as delegate(); both accessors return the constructor argument.
     */
    fun _deprecated_delegate(): Source {
        return delegate
    }

    fun delegate(): Source {
        return delegate
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        return delegate.read(sink, byteCount)
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
