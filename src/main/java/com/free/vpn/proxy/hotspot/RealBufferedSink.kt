/*
 * Adapts a ByteSink into a BufferedSink by staging writes in buffer2. After each write, emit hands
 * only the complete segments to the sink and keeps any partial tail. Once close has run, every
 * call that checks closed throws IllegalStateException. flush and close push the remainder as
 * well.
 */
package com.free.vpn.proxy.hotspot

import okio.Source
import okio.BufferedSink
import okio.Timeout
import java.nio.ByteBuffer

class RealBufferedSink
constructor(
    private val sink: ByteSink
) : BufferedSink {
    private var closed = false

    // Holds the bytes written but not yet handed to sink.
    override val buffer2 = Buffer2()

    override fun write2(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer2.appendBytes(source)
        // emit returns this, so the call can still be chained.
        return emit()
    }

    override fun writeLongLe(longValue: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer2.writeLongLe(longValue)
        emit()
        return this
    }

    override fun writeIntLe(intValue: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer2.appendIntLe(intValue)
        emit()
        return this
    }

    override fun writeShort(shortValue: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer2.appendShort(shortValue)
        emit()
        return this
    }

    override fun writeLong(longValue: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer2.appendLong(longValue)
        emit()
        return this
    }

    override fun writeRange(startIndex: Int, endIndex: Int, source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer2.appendRange(startIndex, endIndex, source)
        emit()
        return this
    }

    override fun close() {
        // A second close does nothing, so the sink is closed only once.
        if (closed) return

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            if (buffer2.size > 0) {
                // Everything pending is written, including the partial tail that emit leaves
                // behind.
                sink.write(buffer2, buffer2.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            // Only the first failure is kept, so an error from writing is not hidden by a later
            // error from closing.
            if (thrown == null) thrown = e
        }

        // The sink counts as closed even when a step failed, so a retried close returns early.
        closed = true

        if (thrown != null) throw thrown
    }

    override val outputStream: SinkOutputStream
        get() {
            return SinkOutputStream(this, 2)
        }

    override fun flush() {
        check(!closed) { "closed" }
        // The whole buffer is written first, then the sink is flushed, so bytes still held here
        // also reach the sink.
        if (buffer2.size > 0L) {
            sink.write(buffer2, buffer2.size)
        }
        sink.flush()
    }

    override fun isOpen(): Boolean {
        return !closed
    }

    // This writes only complete segments, keeping a partial tail buffered, and does not flush the sink.
    override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        // Only full segments count here. A buffer holding less than one segment writes nothing.
        val byteCount = buffer2.completeSegmentByteCount()
        if (byteCount > 0L) {
            sink.write(buffer2, byteCount)
        }
        return this
    }

    override fun writeByte(byte: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer2.appendByte(byte)
        emit()
        return this
    }

    override fun emit(): BufferedSink {
        check(!closed) { "closed" }
        val byteCount = buffer2.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer2, byteCount)
        return this
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer2.appendUtf8(string)
        emit()
        return this
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String = "buffer($sink)"

    override fun writeByteString(byteString: ByteString2): BufferedSink {
        check(!closed) { "closed" }
        buffer2.appendByteString(byteString)
        emit()
        return this
    }

    // The returned count comes from buffer2 and reports the bytes taken from source, not the bytes
    // sent to sink.
    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer2.write(source)
        // There are potentially additional segments that must be emitted.
        emit()
        return result
    }

    override fun writeAll(source: Source): Long {
        var totalBytesRead = 0L
        // Reads the source in 8192-byte chunks until it is exhausted.
        while (true) {
            val readCount = source.read(buffer2, 8192L)
            // A count of -1 marks the end of the source. For example, reads of 8192, then 100,
            // then -1 return 8292.
            if (readCount == -1L) break
            totalBytesRead += readCount
            // Emitting after each read sends complete segments out as they fill, so the whole
            // source is never held here at once.
            emit()
        }
        return totalBytesRead
    }

    override fun write(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        // The bytes are moved from source into buffer2 and then pass through the same emit step as
        // the other writes.
        buffer2.write(source, byteCount)
        emit()
    }
}
