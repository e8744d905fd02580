/*
 * Compresses everything written to it with the given Deflater and writes the output straight into
 * the segments of a buffered sink wrapped around the target. write feeds the deflater one source
 * segment at a time, flush forces a sync flush, and close finishes the stream, ends the deflater
 * and closes the sink.
 */
package com.free.vpn.proxy.hotspot

import okio.BufferedSink
import okio.Timeout
import java.io.IOException
import java.util.zip.Deflater

/** This sink will compress the bytes given to it. */
class DeflaterSink(sink: Buffer2, private val deflater: Deflater) : ByteSink {
    /**
     * The buffered wrapper owns the buffer whose tail segments deflate fills directly.
     */
    private val sink: BufferedSink = ViewUtils2.buffer(sink)
    private var closed = false

    /**
     * Fills the free space of the tail segment, up to its 8192-byte end, and loops until the
     * deflater produces nothing and asks for more input.
     */
    private fun deflate(syncFlush: Boolean) {
        val buffer: Buffer2 = sink.buffer2()
        while (true) {
            val s: Segment = buffer.writableSegment(1)
            // An ended Deflater fails with a NullPointerException.
            val result: Int = try {
                if (syncFlush) {
                    deflater.deflate(
                        s.data, s.limit, 8192 - s.limit,
                        Deflater.SYNC_FLUSH
                    )
                } else {
                    deflater.deflate(s.data, s.limit, 8192 - s.limit)
                }
            } catch (e: NullPointerException) {
                throw IOException("Deflater already closed", e)
            }
            // New bytes extend the segment and buffer size; emitCompleteSegments then pushes full
            // segments downstream.
            if (result > 0) {
                s.limit += result
                buffer.size += result.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    override fun toString(): String {
        return "DeflaterSink($sink)"
    }

    @Throws(IOException::class)
    override fun write(source: Buffer2, byteCount: Long) {
        // Throws if byteCount is negative or larger than the bytes held in source.
        DimensionUtils.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            val head = source.head!!
            // Never reads past the head segment, so each setInput call covers one contiguous array
            // range.
            val toDeflate: Int = minOf(remaining, head.limit - head.pos.toLong())
                .toInt()
            deflater.setInput(head.data, head.pos, toDeflate)
            deflate(false)
            source.size -= toDeflate.toLong()
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
            remaining -= toDeflate.toLong()
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // SYNC_FLUSH makes the deflater emit all pending output before the sink itself is flushed.
        deflate(true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun timeout(): Timeout {
        return sink.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) {
            return
        }
        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        // Each of finish, end and close is attempted even if an earlier one fails, the first
        // failure is kept and rethrown, and closed is set first so a repeated close returns at
        // once.
        try {
            deflater.finish()
            deflate(false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true
        if (thrown != null) throw thrown
    }
}
