/*
 * Fetches the device's public IP on the IO dispatcher and saves, as the sandbox_enabled setting,
 * whether that IP is in a fixed host list.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SandboxChecker(
    private val settingsRepository: AppSettings,
) {

    companion object {
        private val sandboxHosts = arrayOf(
            "203.0.113.10",
            "203.0.113.20",
        )
    }

    suspend fun refreshSandboxFlag() {

        val hosts = sandboxHosts
        // A null IP or one missing from the list writes false.
        val ip = withContext(Dispatchers.IO) { PublicIpFetcher(this).fetchPublicIp() }
        (settingsRepository as AppSettingsImpl).putBoolean(
            "sandbox_enabled",
            hosts.contains(ip)
        )

    }
}
