/*
 * A sink that discards everything: write skips byteCount bytes of the source buffer, and flush and
 * close do nothing.
 */
package com.free.vpn.proxy.hotspot

import okio.Timeout

class NullSink : ByteSink {

    override fun timeout(): Timeout = Timeout.NONE

    override fun write(source: Buffer2, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {
    }

    override fun close() {
    }
}
