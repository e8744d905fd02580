package com.free.vpn.proxy.hotspot

/**
 * Helpers that AesCipher and the config fetch call.
 */
object Constants {

    /**
     * Gives the AES key that a cipher's constructor value stands for. That value is one of the
     * strings the code hides from a reader (shared/inventory/hidden_strings.txt); the project
     * decodes none of them, so no key is given and AesCipher's encrypt/decrypt return null, the
     * answer they give for a missing key.
     */
    @Suppress("UNUSED_PARAMETER")
    fun analyticsData(kind: Int, value: String): String? = null

    /** runCatching for a suspending block: its value as a success, anything it throws as a failure. */
    suspend fun <T> runCatchingSuspend(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: Throwable) {
            Result.failure(e)
        }
}

/** AES takes 128-, 192- or 256-bit keys: 16, 24 or 32 bytes of the key's UTF-8 text. */
fun String.isValidAesKey(): Boolean = toByteArray(Charsets.UTF_8).size in setOf(16, 24, 32)
