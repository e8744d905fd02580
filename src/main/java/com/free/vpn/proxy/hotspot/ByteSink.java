package com.free.vpn.proxy.hotspot;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A receiver of a stream of bytes.
 */
public interface ByteSink extends Closeable, Flushable {

    /** Returns the timeout that applies to this sink. */
    IoTimeout timeout();

    /** Removes {@code byteCount} bytes from {@code source} and appends them to this sink. */
    void write(Buffer2 source, long byteCount);

    /**
     * Pushes all buffered bytes to their final destination.
     */
    @Override
    void flush();

    /**
     * Pushes all buffered bytes to their final destination and releases the resources held by this
     * sink.
     */
    @Override
    void close();
}
