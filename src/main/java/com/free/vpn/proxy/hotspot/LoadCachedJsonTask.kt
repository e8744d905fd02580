/*
 * Loads a cached entry on the IO dispatcher, decodes it and deserializes it with Gson into type,
 * returning null when anything is missing or throws.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the stored string for [cacheKey], decodes it and parses it as [type].
class LoadCachedJsonTask(
    val repository: AssetJsonLoader,
    val cacheKey: String,
    val parser: MessageMarker,
    val type: Class<*>,
) {
    suspend fun load(): Any? {
        return try {
            val jsonFileNameContent = withContext(Dispatchers.IO) {
                repository.get(cacheKey)
            }
            // The parser must also be a DataDecoder; a missing entry or a null decode result skips
            // parsing and yields null.
            jsonFileNameContent?.let { (parser as DataDecoder).decode(it) }?.let { decryptedData ->
                repository.gson.fromJson(decryptedData, type)
            }
        } catch (error: Exception) {
            ErrorLogger.log(error)
            null
        }
    }
}
