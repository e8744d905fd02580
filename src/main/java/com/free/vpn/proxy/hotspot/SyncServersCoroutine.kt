/*
 * Fetches the remote server list inside a coroutine scope. Each attempt queries the URL at the
 * attempt's index, with one timestamp captured at start and a "test" or "seo" tag.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.coroutineScope

internal suspend fun ConfigInitializer.syncServers() = coroutineScope {
    val timestamp = AtomicLong(System.currentTimeMillis())
    val urls = ConfigStore.getApiUrls()
    val tag = if (ConfigStore.isTestMode()) "test" else "seo"

    // the attempt count equals the number of configured URLs
    runWithRetries(urls.size) { attempt ->
        val loaded = api.getRemote(urls[attempt], timestamp.get(), tag)
        // A null parse result or null servers list yields an empty set, and toSet collapses
        // duplicate entries.
        gson.fromJson(
            loaded,
            ConfigApiResponse::class.java
        )?.servers?.toSet() ?: emptySet()
    }
}
