package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.TlsProbe
import com.free.vpn.proxy.hotspot.data.model.connection.TlsProbeResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

class TlsHttpClient(settingsStore: SettingsStore) : TlsProbeProvider {

    /**
     * The default probe is used when there is no active cascade config or it has no TLS probe.
     */
    val probe: TlsProbe = settingsStore.getActiveCascadeConfig()?.tlsProbe
        ?: DefaultCascadeConfig.defaultTlsProbe

    /**
     * Only the connect timeout comes from the probe. Other timeouts keep OkHttp defaults.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(probe.probeTimeout.toLong(), TimeUnit.MILLISECONDS)
        .build()

    /**
     * The connect flow's TLS check: passes at the first probe url that answers, fails after probeFailAttempts
     * failed tries (the urls taken in turn). A disabled probe or one without urls passes.
     */
    suspend fun runProbe(): TlsProbeResult {
        val urls = probe.probeUrls
        if (!probe.enabled || urls.isEmpty()) return TlsProbeResult.Success
        repeat(probe.probeFailAttempts) { attempt ->
            val url = urls[attempt % urls.size]
            if (probeHost(url.toHttpUrlOrNull()?.host ?: url).isSuccess) return TlsProbeResult.Success
        }
        return TlsProbeResult.Failure
    }

    suspend fun probeHost(host: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            // Bad hosts, timeouts and network errors come back as a failed Result instead of being
            // thrown.
            runCatching {
                val request = Request.Builder()
                    .url("https://$host/")
                    .head()
                    .build()

                // The result is true only when the HEAD response was negotiated over HTTP/3 (OkHttp 4
                // names it QUIC). use() closes the response.
                client.newCall(request).execute().use { it.protocol == Protocol.QUIC }
            }
        }
}
