/*
 * Lets a caller read ahead in an upstream buffer by copying bytes from a private offset without
 * consuming them, and fails once the upstream head segment or its position has changed.
 */
package com.free.vpn.proxy.hotspot

import okio.Source

/** A source which peeks into a [BufferSource] without consuming it. */
internal class PeekSource(
    @JvmField val upstream: BufferSource
) : Source {
    private val buffer: Buffer2
    private var expectedSegment: Segment?
    private var expectedPos: Int
    private var pos: Long = 0L
    private var closed: Boolean = false

    init {
        val expected = upstream.buffer()
        val expectedSegment: Segment? = expected.head
        this.buffer = expected
        this.expectedSegment = expectedSegment
        this.expectedPos = expectedSegment?.pos ?: -1
    }

    override fun read(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!(this.closed)) { "closed" }
        check(
            expectedSegment == null
                    || (expectedSegment === buffer.head && expectedPos == buffer.head!!.pos)
        ) { "Peek source is invalid because upstream source was used" }

        if (byteCount == 0L) return 0L
        // At least one byte must be buffered beyond the offset, otherwise the read reports end of
        // stream with -1.
        if (!upstream.request(pos + 1)) return -1L

        // If upstream was empty at construction, the first head segment that appears is recorded
        // here for the later validity checks.
        if (expectedSegment == null && buffer.head != null) {
            expectedSegment = buffer.head
            expectedPos = buffer.head!!.pos
        }

        // For example, with 10 bytes buffered, pos 4 and byteCount 8, it copies 6 bytes and pos
        // becomes 10.
        val toCopy = minOf(byteCount, buffer.size - pos)
        buffer.copyTo(pos, sink, toCopy)
        pos += toCopy
        return toCopy
    }

    override fun timeout() = upstream.timeout()

    override fun close() {
        closed = true
    }
}
