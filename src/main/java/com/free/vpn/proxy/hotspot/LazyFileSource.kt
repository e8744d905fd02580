/*
 * Hands out the buffered source given at construction until the holder is closed. Both methods are
 * synchronized on the instance, so a close cannot interleave with a getSource call.
 */
package com.free.vpn.proxy.hotspot

class LazyFileSource(
    source: BufferSource,
    private val pathSupplier: () -> Any?,
    override val fileSystem: ArrayUtil,
) : FileSourceBase() {
    private var closed = false

    private var source: BufferSource? = source

    @Synchronized
    override fun getSource(): BufferSource {
        // After close() this throws IllegalStateException, even though the source field is still
        // set.
        check(!closed) { "closed" }
        val current: BufferSource? = source
        if (current != null) return current

        // No file is available here, so opening a new source always fails with a NullPointerException.
        val newSource = BooleanUtils.buffer(FileSystemHolder.SYSTEM.source(null!!))
        source = newSource
        return newSource
    }

    @Synchronized
    override fun close() {
        // The flag is set before closing, so later getSource calls fail the check.
        closed = true
        val current: BufferSource? = source
        current?.closeQuietly()
    }
}
