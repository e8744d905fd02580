/*
 * DecodeCallback that discards the first value given to emit and hands each later value to the
 * superclass emit.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.OutputStream;

public final class SkipFirstStream extends DecodeCallback {

    /**
     * Starts true and becomes false after the first emit; nothing sets it back.
     */
    public boolean skipFirst;

    public SkipFirstStream(OutputStream outputStream) {
        super(outputStream);
        this.skipFirst = true;
    }

    // drops the first value, passes every later one on
    @Override
    public final void emit(int value) throws IOException {
        if (skipFirst) {
            skipFirst = false;
        } else {
            super.emit(value);
        }
    }
}
