/*
 * Holds parallel arrays of input streams and their lengths. Closing the bundle closes every
 * non-null stream in array order.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class InputStreamBundle implements Closeable {

    public final InputStream[] streams;
    public final long[] lengths;

    public InputStreamBundle(InputStream[] streams, long[] lengths) {
        this.streams = streams;
        this.lengths = lengths;
    }

    @Override
    public final void close() {
        // Null entries are skipped. A RuntimeException from one stream stops the loop, so any
        // streams after it stay open. A checked exception is swallowed and the loop goes on.
        for (InputStream stream : streams) {
            Charset charset = StreamUtils.DEFAULT_CHARSET;
            // Close quietly: runtime exceptions propagate, checked ones are ignored
            if (stream != null) {
                try {
                    stream.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                }
            }
        }
    }
}
