/*
 * Reads the public IP as UTF-8 text from the first URL ConfigStore returns, and returns an empty
 * string on any failure.
 */
package com.free.vpn.proxy.hotspot

import java.net.URL
import kotlinx.coroutines.CoroutineScope

class PublicIpFetcher(private val scope: CoroutineScope) {
    fun fetchPublicIp(): String {
        return kotlin.runCatching {
            URL(ConfigStore.getIpUrls(listOf("https://ipinfo.io/ip")).first()).openStream().use { it.readBytes().toString(Charsets.UTF_8) }
        }.getOrDefault("")
    }
}
