package com.free.vpn.proxy.hotspot;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects bytes in a list of chunks instead of one array that is copied on growth. The writes and
 * toByteString are synchronized.
 */
public final class ByteStringOutput extends OutputStream {

    public static final byte[] EMPTY_BYTES = new byte[0];
    public final ArrayList flushedChunks;
    public final int chunkSize;

    public byte[] buffer;

    // The number of bytes that have been flushed and added to flushedChunks.
    public int flushedSize;
    // The position of the write head in the current buffer.
    public int position;

    public ByteStringOutput() {
        // The first buffer has 128 bytes, and chunkSize is also the minimum size for every later
        // chunk.
        this.chunkSize = 128;
        flushedChunks = new ArrayList();
        buffer = new byte[128];
    }

    @Override
    public synchronized void write(int b) {
        if (position == buffer.length) {
            allocateNextChunk(1);
        }

        buffer[position++] = (byte) b;
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {

        if (len <= (buffer.length - position)) {
            // The bytes fit into the current chunk, copy them.
            System.arraycopy(b, off, buffer, position, len);
            position += len;
        } else {
            // The current chunk is not sufficient, fill it and allocate the next chunks.
            // The first part is written into the remainder of the current chunk.
            final int firstPartLen = buffer.length - position;
            System.arraycopy(b, off, buffer, position, firstPartLen);
            // The rest goes into the newly allocated chunks.
            final int secondPartLen = len - firstPartLen;
            // secondPartLen is passed as minSize, so all remaining bytes fit in one new chunk.
            allocateNextChunk(secondPartLen);
            System.arraycopy(b, off + firstPartLen, buffer, 0, secondPartLen);
            position = secondPartLen;
        }
    }

    // Creates a new buffer that is at least the size of the pending bytes and at least minSize.
    public final void allocateNextChunk(int minSize) {

        // The full old buffer is kept by reference, not copied. It is never written again because
        // buffer is replaced below.
        LiteralBytes byteString = new LiteralBytes(buffer);
        flushedChunks.add(byteString);
        final int newSize = buffer.length + flushedSize;
        flushedSize = newSize;

        // Growth follows half the flushed total: flushed sizes 128, 256 and 384 give next chunks
        // of 128, 128 and 192 when minSize is small.
        int newChunkSize = Math.max(minSize, (flushedSize >>> 1));
        // Make sure that the chunk is at least chunkSize large.
        newChunkSize = Math.max(chunkSize, newChunkSize);

        buffer = new byte[newChunkSize];
        position = 0;
    }

    // Merges the current buffer into the list of flushed chunks. Upon return the buffer will be
    // empty.
    public final void flushBuffer() {

        // Only add a new LiteralByteString when there are unused buffer bytes. Reuse the existing
        // LiteralByteStrings otherwise.
        if (position < buffer.length) {
            // The LiteralByteString is actually too big for the data it now contains. Possibly
            // reduce its size.
            if (position > 0) {
                final byte newBuffer[] = new byte[position];
                // position is below buffer.length here, so exactly position bytes are copied.
                System.arraycopy(buffer, 0, newBuffer, 0, Math.min(buffer.length, position));
                LiteralBytes byteString = new LiteralBytes(newBuffer);
                flushedChunks.add(byteString);
            }
        } else {
            // The buffer is fully occupied and can be reused.
            LiteralBytes byteString = new LiteralBytes(buffer);
            flushedChunks.add(byteString);
            // The shared empty array makes the next write allocate a fresh chunk, since position 0
            // equals its length.
            buffer = EMPTY_BYTES;
        }

        // Counts only the bytes written, not the spare capacity dropped by trimming.
        flushedSize += position;
        position = 0;
    }

    /**
     * Returns the contents of the stream as a ByteString.
     */
    public final synchronized ImmutableBytes toByteString() {
        // Copy the information over into a new ByteString
        flushBuffer();
        ArrayList flushedChunksCopy = flushedChunks;
        if (!(flushedChunksCopy instanceof Collection)) {
            ArrayList collectionCopy = new ArrayList();
            for (ImmutableBytes chunk : (ArrayList<ImmutableBytes>) flushedChunksCopy) {
                collectionCopy.add(chunk);
            }
            flushedChunksCopy = collectionCopy;
        }
        // An empty stream yields ImmutableBytes.EMPTY instead of concatenating zero chunks.
        ImmutableBytes cc = flushedChunksCopy.isEmpty()
            ? ImmutableBytes.EMPTY
            : ImmutableBytes.concat(flushedChunksCopy.iterator(), flushedChunksCopy.size());
        return cc;
    }

    @Override
    public final String toString() {
        String hash = Integer.toHexString(System.identityHashCode(this));
        int size;
        // Both counters are read under the same lock, so the reported size is consistent with
        // concurrent writes.
        synchronized (this) {
            size = flushedSize + position;
        }
        return String.format("<ByteString.Output@%s size=%d>", hash, size);
    }

}
