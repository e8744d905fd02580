package com.free.vpn.proxy.hotspot;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

/**
 * A closeable source that reads into a Buffer and exposes its own timeout policy.
 */
public interface ReadableSource extends Closeable {

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
