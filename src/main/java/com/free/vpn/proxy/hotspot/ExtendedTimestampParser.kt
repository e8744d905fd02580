/*
 * Callback for a walk over zip extra fields that acts only on the extended timestamp field, header
 * id 0x5455, and skips every other id. It reads the field's flags byte, checks that the declared
 * size covers the times the flags announce, then reads those times. Results go out through the
 * shared Ref holders in milliseconds, so the caller reads them once the walk ends.
 */
package com.free.vpn.proxy.hotspot

import java.io.IOException
import kotlin.jvm.internal.Ref

internal class ExtendedTimestampParser(
    source: RealBufferSource,
    val modifiedAt: Ref.ObjectRef<Long?>,
    val atime: Ref.ObjectRef<Long?>,
    val ntfsCreateAt: Ref.ObjectRef<Long?>
) : Function2<Int, Long, Unit> {
    val source: BufferSource = source

    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId != 0x5455) {
            return
        }
        // The flags byte itself must be present before it is read.
        if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")

        val flags = source.readByte().toInt() and 0xff
        val hasModifiedAt = flags and 1 == 1
        val hasAccessAt = flags and 2 == 2
        val hasCreateAt = flags and 4 == 4

        // bit0=MTIME, bit1=ATIME, bit2=CTIME
        var expected = 1L // flags byte
        if (hasModifiedAt) expected += 4L
        if (hasAccessAt) expected += 4L
        // Example: flags 0x05 (mtime and ctime) need 1 + 4 + 4 = 9 bytes, so a dataSize of 5
        // throws before any time is read.
        if (dataSize < (if (hasCreateAt) expected + 4L else expected)) throw IOException("bad zip: extended timestamp extra too short")

        if (hasModifiedAt) {
            // Multiplying the Int seconds by a Long gives a Long result, so the conversion to
            // milliseconds cannot overflow Int.
            modifiedAt.element = source.readIntLe() * 1000L
        }
        if (hasAccessAt) {
            atime.element = source.readIntLe() * 1000L
        }
        if (hasCreateAt) {
            ntfsCreateAt.element = source.readIntLe() * 1000L
        }
    }
}
