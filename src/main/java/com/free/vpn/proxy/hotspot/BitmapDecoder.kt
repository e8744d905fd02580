package com.free.vpn.proxy.hotspot

import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.InputStream

/** The image TaskLambda task 0 decodes: its source, the request options and when exif is read. */
class BitmapDecoder(
    val source: ImageSource,
    val options: Options,
    val exifPolicy: ExifOrientationPolicy,
)

/** Keeps the error the wrapped source throws, so that it can be rethrown after BitmapFactory reads. */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}

/** The exif orientation of an image. */
class ExifData(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        @JvmField val NONE = ExifData(false, 0)
    }
}

/** Mime types whose exif orientation is read. */
object ExifSupport {
    val mimeTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** Reports bytes as available until the stream ends, since ExifInterface reads no further than available(). */
class ExifInputStream(private val delegate: InputStream) : InputStream() {
    private var available = 1024 * 1024 * 1024

    override fun read(): Int = count(delegate.read(), 1)

    override fun read(b: ByteArray, off: Int, len: Int): Int = count(delegate.read(b, off, len), -1)

    override fun available(): Int = available

    override fun close() = delegate.close()

    private fun count(result: Int, single: Int): Int {
        if (result == -1) available = 0 else available -= if (single == 1) 1 else result
        return result
    }
}
