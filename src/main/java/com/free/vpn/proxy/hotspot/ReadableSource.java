package com.free.vpn.proxy.hotspot;

import java.io.Closeable;

/**
 * A closeable source that reads into a Buffer2 and exposes its own timeout policy.
 */
public interface ReadableSource extends Closeable {

    long read(Buffer2 sink, long byteCount);

    TimeoutPolicy timeout();
}
