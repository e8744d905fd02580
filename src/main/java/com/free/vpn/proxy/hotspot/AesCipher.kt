/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key from
 * Constants.analyticsData with this instance's salt. encrypt puts a 16-byte IV in front of the
 * ciphertext and Base64-encodes the pair. decryptBytes reverses this by taking the first 16
 * decoded bytes as the IV. Both directions use the same base64Flag, so output decodes only with a
 * matching flag. Every exception is printed and becomes a null result.
 */
package com.free.vpn.proxy.hotspot

import android.util.Base64
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher : MessageMarker {
    private val salt: String
    /**
     * Flags handed to android.util.Base64 for both decoding and encoding.
     */
    private val base64Flag: Int

    constructor(salt: String, base64Flag: Int) {
        this.salt = salt
        this.base64Flag = base64Flag
    }

    companion object {
        val HEX_DIGITS = "0123456789ABCDEF".toCharArray()
    }

    fun decrypt(inputData: String): String? = decryptBytes(inputData)?.let { String(it, Charsets.UTF_8) }

    fun decryptBytes(inputData: String): ByteArray? {
        try {
            val key = Constants.analyticsData(1, salt)
            // A null key gives null before the input is touched.
            if (key == null) return null
            // A failed key check is only logged; a key whose bytes are not a valid AES length
            // makes Cipher.init throw, which the catch turns into null.
            if (!key.isValidAesKey()) {
                AppLogger.log("AESCypher: Invalid Key Length!")
            }
            val asBytes: ByteArray = Base64.decode(inputData, base64Flag)
            // The first 16 bytes of the decoded data are the IV
            val IV = IvParameterSpec(asBytes, 0, 16)
            val keyBytes = key.toByteArray(charset("UTF-8"))
            val skey = SecretKeySpec(keyBytes, "AES")
            val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
            instance.init(Cipher.DECRYPT_MODE, skey, IV)
            // The ciphertext is everything after the IV. Input shorter than 16 bytes makes
            // IvParameterSpec throw, and a wrong key or damaged data fails the padding check; both
            // end in null.
            return instance.doFinal(asBytes, 16, asBytes.size - 16)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    fun encrypt(inputData: String): String? {
        try {
            val key = Constants.analyticsData(1, salt)
            if (key == null) return null
            if (!key.isValidAesKey()) {
                AppLogger.log("AESCypher: Invalid Key Length!")
            }
            val random = SecureRandom()
            val ivRandValue = ByteArray(8)
            random.nextBytes(ivRandValue)

            // The IV is the 16 hex characters of 8 random bytes
            val chars = CharArray(ivRandValue.size * 2)
            for (i in ivRandValue.indices) {
                // Masking maps a signed byte to 0..255; for 0xA3, v is 163, giving HEX_DIGITS[10]
                // 'A' and HEX_DIGITS[3] '3'.
                val v = ivRandValue[i].toInt() and 0xFF
                chars[i * 2] = HEX_DIGITS[v ushr 4]
                chars[i * 2 + 1] = HEX_DIGITS[v and 0x0F]
            }
            val ivRandom = String(chars)

            // The 16 ASCII bytes of the hex text form the IV, not the 8 random bytes, which fills
            // the 16-byte AES block.
            val IvBytes = ivRandom.toByteArray(charset("UTF-8"))
            val IV = IvParameterSpec(IvBytes)

            val keyBytes = key.toByteArray(charset("UTF-8"))
            val skey = SecretKeySpec(keyBytes, "AES")

            val encodeCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            encodeCipher.init(Cipher.ENCRYPT_MODE, skey, IV)

            val encoded = encodeCipher.doFinal(inputData.toByteArray(charset("UTF-8")))

            // The IV is prepended to the ciphertext
            val bb = ByteBuffer.allocate(IvBytes.size + encoded.size)
            bb.put(IvBytes)
            bb.put(encoded)

            var encodedString = Base64.encodeToString(bb.array(), base64Flag)
            // Any line breaks the chosen flag inserts are removed, so the result is a single line.
            encodedString = encodedString.replace("\n", "")

            return encodedString
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }
}
