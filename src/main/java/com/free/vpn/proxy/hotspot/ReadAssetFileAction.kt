/*
 * Reads a whole asset file into a string using the default charset, and logs the failure and
 * returns null when opening or reading throws.
 */
package com.free.vpn.proxy.hotspot

import java.nio.charset.Charset

class ReadAssetFileAction(private val reader: AssetJsonLoader, private val filename: String) {

    suspend fun invoke(): String? {
        return try {
            val stream = reader.assets.open(filename)
            // The value of available() is treated as the file size, and a single read call fills
            // the buffer.
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer, 0, buffer.size)
            stream.close()
            String(buffer, Charset.defaultCharset())
        } catch (e: Exception) {
            AppLogger.logException(e)
            AppLogger.log("Failed to read file:$filename")
            null
        }
    }
}
