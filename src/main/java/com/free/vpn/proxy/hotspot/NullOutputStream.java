package com.free.vpn.proxy.hotspot;

import java.io.OutputStream;

/**
 * Only the single-byte write is overridden. The inherited array writes call it once per byte, so
 * they discard everything too.
 */
public final class NullOutputStream extends OutputStream {
    // Discards every byte written.
    @Override // java.io.OutputStream
    public final void write(int b) {
    }
}
