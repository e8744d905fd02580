/*
 * Exposes a sequence of readable sources as one InputStream, opening the stream of the next source
 * each time the current one ends. Both read methods share currentStream and firstPending, so
 * single-byte and bulk reads can be mixed and continue from the same position.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.InputStream;

// Reads the streams of the sources handed out by the source one after another as a single stream.
public final class ChainedInputStream extends InputStream {
    public InputStream currentStream;
    /**
     * Stays true until the first source is obtained; after that, a null currentStream means every
     * source has been used up.
     */
    public boolean firstPending = true;
    public final Asn1ContentSource source;

    public ChainedInputStream(Asn1ContentSource asn1ContentSource) {
        this.source = asn1ContentSource;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        InputStream inputStream = this.currentStream;
        Asn1ContentSource asn1ContentSource = this.source;
        // If the source has nothing at all, firstPending stays true and the source is asked again
        // on the next call.
        if (inputStream == null) {
            if (!this.firstPending) {
                return -1;
            }
            ReadableSource readableSource = (ReadableSource) asn1ContentSource.next();
            if (readableSource == null) {
                return -1;
            }
            this.firstPending = false;
            this.currentStream = readableSource.openStream();
        }
        // A stream that ends at once is skipped, so empty sources add no bytes.
        while (true) {
            int i = this.currentStream.read();
            if (i >= 0) {
                return i;
            }
            ReadableSource nextSource = (ReadableSource) asn1ContentSource.next();
            if (nextSource == null) {
                // Clearing the stream with firstPending already false makes each later read return
                // -1 without asking the source again.
                this.currentStream = null;
                return -1;
            }
            this.currentStream = nextSource.openStream();
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        InputStream inputStream = this.currentStream;
        Asn1ContentSource asn1ContentSource = this.source;
        if (inputStream == null) {
            if (!this.firstPending) {
                return -1;
            }
            ReadableSource readableSource = (ReadableSource) asn1ContentSource.next();
            if (readableSource == null) {
                return -1;
            }
            this.firstPending = false;
            this.currentStream = readableSource.openStream();
        }
        int total = 0;
        // Keeps reading until the buffer is full, crossing source boundaries: with length 10, a
        // first stream giving 4 bytes and then -1, and a second giving 6, the call returns 10.
        while (true) {
            int count = this.currentStream.read(buffer, offset + total, length - total);
            if (count >= 0) {
                total += count;
                // A length of 0 returns 0 here on the first pass.
                if (total == length) {
                    return total;
                }
            } else {
                ReadableSource nextSource = (ReadableSource) asn1ContentSource.next();
                if (nextSource == null) {
                    this.currentStream = null;
                    // Bytes read before the last source ended are returned; -1 only when this call
                    // got none.
                    if (total < 1) {
                        return -1;
                    }
                    return total;
                }
                this.currentStream = nextSource.openStream();
            }
        }
    }
}
