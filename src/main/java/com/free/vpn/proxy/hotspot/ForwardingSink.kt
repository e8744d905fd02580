/*
 * Wraps a ByteSink and passes write, flush, timeout and close to it unchanged, so a subclass
 * overrides only the calls it wants to intercept.
 */
package com.free.vpn.proxy.hotspot

import okio.Buffer
import okio.Timeout
import java.io.IOException

abstract class ForwardingSink(private val delegate: ByteSink) : ByteSink {

    /**
     * Returns the same delegate as delegate(), exposed to Java under a separate JVM name.
     */
    @JvmName("_deprecated_delegate")
    fun deprecatedDelegate(): ByteSink {
        return delegate
    }

    fun delegate(): ByteSink {
        return delegate
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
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
