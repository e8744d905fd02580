/*
 * Turns a byte array into Base64 text. Each whole three-byte group becomes four alphabet
 * characters, and a trailing one or two bytes become a final quartet padded with '='.
 */
package com.free.vpn.proxy.hotspot

val standardAlphabet =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeToByteArray()

val urlSafeAlphabet =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeToByteArray()

// Encodes the bytes as Base64 using the given 64-character alphabet, padding with '='.
fun ByteArray.encode(map: ByteArray): String {
    // Rounds up to whole quartets, so a 4-byte input gives (4+2)/3*4 = 8 characters.
    val encodedLength = (size + 2) / 3 * 4
    val result = ByteArray(encodedLength)

    var dst = 0
    var src = 0
    // End of the whole three-byte groups; for 4 bytes this is 3, which leaves one byte for the
    // padded tail.
    val blockRange = size - (size % 3)
    while (src < blockRange) {
        val byte1 = this[src++]
        val byte2 = this[src++]
        val byte3 = this[src++]
        // toUByte before shifting stops negative bytes from sign-extending into the index, while
        // the masked expressions need no such step.
        result[dst++] = map[byte1.toUByte().toInt() shr 2]
        result[dst++] = map[byte1.toInt() and 3 shl 4 or (byte2.toUByte().toInt() shr 4)]
        result[dst++] = map[byte2.toInt() and 15 shl 2 or (byte3.toUByte().toInt() shr 6)]
        result[dst++] = map[byte3.toInt() and 63]
    }

    // Empty input skips both branches and yields an empty string.
    when (size - blockRange) {
        1 -> {
            val byte1 = this[src++]
            result[dst++] = map[byte1.toUByte().toInt() shr 2]
            result[dst++] = map[byte1.toInt() and 3 shl 4]
            result[dst++] = '='.code.toByte()
            result[dst++] = '='.code.toByte()
        }

        2 -> {
            val byte1 = this[src++]
            val byte2 = this[src++]
            result[dst++] = map[byte1.toUByte().toInt() shr 2]
            result[dst++] = map[byte1.toInt() and 3 shl 4 or (byte2.toUByte().toInt() shr 4)]
            result[dst++] = map[byte2.toInt() and 15 shl 2]
            result[dst++] = '='.code.toByte()
        }
    }
    return result.decodeToString()
}
