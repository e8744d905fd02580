/*
 * Reads one element's bytes from a QueueFile as an InputStream. Reading starts 4 bytes past the
 * element's position and stops after its length. After each read the queue file wraps the
 * position, so reading continues past the end of the file's ring back to its start.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.InputStream;

public final class QueueFileInputStream extends InputStream {
    public final QueueFile queueFile;
    public int position;
    public int remaining;

    public QueueFileInputStream(QueueFile queueFile, TextSpan textSpan) {
        this.queueFile = queueFile;
        // Skips the first 4 bytes at the element's position, so reading begins at its data.
        this.position = queueFile.wrapPosition(textSpan.position + 4);
        this.remaining = textSpan.length;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        // End of stream once all of the element's length bytes have been consumed.
        if (this.remaining == 0) {
            return -1;
        }
        QueueFile queueFile = this.queueFile;
        queueFile.raf.seek(this.position);
        int read = queueFile.raf.read();
        this.position = queueFile.wrapPosition(this.position + 1);
        this.remaining--;
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (bArr == null) {
            throw new NullPointerException("buffer");
        }
        // Rejects a negative offset or count and any range past the array's end; the OR of two
        // ints is negative if either one is.
        if ((i | i2) < 0 || i2 > bArr.length - i) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int i3 = this.remaining;
        if (i3 > 0) {
            // The count is capped at the bytes left; for example, asking for 100 with 30 remaining
            // reads 30, and the next call returns -1.
            if (i2 > i3) {
                i2 = i3;
            }
            int i4 = this.position;
            QueueFile queueFile = this.queueFile;
            queueFile.ringRead(i4, bArr, i, i2);
            this.position = queueFile.wrapPosition(this.position + i2);
            this.remaining -= i2;
            return i2;
        }
        return -1;
    }
}
