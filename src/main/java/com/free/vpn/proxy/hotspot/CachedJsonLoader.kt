/*
 * Reads a cached JSON asset off the main thread and parses it with the loader's Gson into the
 * given type. Any read or parse exception is logged through AppLogger and turns into null.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachedJsonLoader(private val cache: AssetJsonLoader, private val key: String, private val type: Class<*>) :
    suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is unused; invoking just runs load.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = load()


    suspend fun load(): Any? {
        val cached = try {
            withContext(Dispatchers.IO) { ReadAssetFileAction(cache, key).invoke() }
        } catch (e: Exception) {
            AppLogger.logError(e)
            return null
        }
        try {
            return cached?.let { cache.gson.fromJson(it, type) }
        } catch (e: Exception) {
            AppLogger.logError(e)
            return null
        }
    }

}
