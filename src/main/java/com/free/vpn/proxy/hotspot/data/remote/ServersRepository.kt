/*
 * Fetches the VPN server list by trying the configured API base URLs in turn and logging each
 * attempt's result and timing. fetchServers drives the attempts, and loadServersFrom builds each
 * request URL. combineOvpnConfig keeps only servers with supported protocols and splices the
 * shared OpenVPN key block, built by buildKeysString, into each OpenVPN-family config.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ProtocolConstants
import com.free.vpn.proxy.hotspot.RemoteServerSource
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.vpn.OpenVpnKeyConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.ServersResponse
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi

import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Joins key, cert and ca, each followed by a newline, then tlsCrypt with none. The final replace
 * collapses doubled newlines, so a part that already ends in a newline leaves no blank line: key
 * "A\n" becomes "A\n\n", then "A\n".
 */
private fun buildKeysString(ovpn: OpenVpnKeyConfig): String {
    val text = StringBuilder().apply {
        ovpn.key?.let { key -> append(key).append("\n") }
        ovpn.cert?.let { cert -> append(cert).append("\n") }
        ovpn.ca?.let { ca -> append(ca).append("\n") }
        ovpn.tlsCrypt?.let { append(it) }
    }.toString()
    return StringUtils.replace(
        text,
        "\n\n",
        "\n"
    )
}

class ServersRepository(private val serversApi: ServersApi) : RemoteServerSource {
    override suspend fun fetchServers(corpId: String): Result<List<Server>> = withContext(Dispatchers.IO) {
        // This is set once before the first attempt, so each logged duration counts from the start
        // of the whole fetch, including time spent on earlier failed URLs.
        val startTime = AtomicLong(System.currentTimeMillis())
        val urls = ConfigStore.getApiUrls()
        // Tries each API url in turn until one returns a result.
        DimensionUtils.retryTimes(urls.size) { attempt ->
            val url = urls[attempt]
            // The outcome is held as a Result, so exactly one of the two logging branches below
            // runs.
            val response = DimensionUtils.suspendRunCatching { loadServersFrom(url, corpId) }
            val respValue = response.getOrNull()
            if (respValue != null) {
                ContextUtils.logInternalApi(
                    url = url,
                    type = InternalApiType.GET_SERVERS,
                    endpointType = InternalApiEndpointType.GetServers,
                    response = respValue,
                    duration = System.currentTimeMillis() - startTime.get(),
                    headers = ViewUtils2.extractHeaders(respValue.headers())
                )
            }
            val respError = response.exceptionOrNull()
            if (respError != null) {
                ContextUtils.logInternalApi(
                    url = url,
                    type = InternalApiType.GET_SERVERS,
                    endpointType = InternalApiEndpointType.GetServers,
                    response = null,
                    duration = System.currentTimeMillis() - startTime.get(),
                    headers = ViewUtils2.extractError(respError)
                )
            }
            // A failed Result stays failed. A successful one has its body, which may be null,
            // turned into the server list.
            response.map { resp -> combineOvpnConfig(resp.body()) }
        }
    }

    private suspend fun loadServersFrom(baseUrl: String, corpId: String): ApiResponse<ServersResponse> {
        val normalized = ViewUtils2.normalizeBaseUrl(baseUrl)
        // The path is appended with no separator, so the join relies on what normalizeBaseUrl
        // returns.
        val fullUrl = normalized + "rest/vpn/serverListZip"
        return serversApi.loadServers(
            url = fullUrl,
            corpId = corpId
        )
    }

    private fun combineOvpnConfig(response: ServersResponse?): List<Server> {
        // A null response or list gives an empty list, and servers whose group is not a supported
        // protocol are dropped.
        return response?.list?.filter { ProtocolConstants.SUPPORTED_PROTOCOLS.asList().contains(it.group) }?.map { server ->
            if (server.group == "openvpn_xor" || server.group == "openvpn" || server.group == "ovpnxortcp") {
                val strings = server.config.split("\n").filter { !StringUtils.isBlank(it) }
                val index = strings.indexOfLast { it.contains("redirect-gateway") }
                val keys = response.ovpn?.let { buildKeysString(it) }
                val mutableStrings = strings.toMutableList()
                // The key block goes in at the last redirect-gateway line, or at the end if there is none.
                if (keys != null) {
                    // List.add at an index shifts that line down, so the block lands just before
                    // the last redirect-gateway line. For [a, redirect-gateway def1, b] the index
                    // is 1, giving [a, keys, redirect-gateway def1, b].
                    mutableStrings.add(if (index >= 0) index else mutableStrings.size, keys)
                }
                val builder = StringBuilder()
                // Rejoins the lines with single newlines and no trailing newline.
                mutableStrings.forEachIndexed { idx, line ->
                    builder.append(line)
                    if (idx != mutableStrings.lastIndex) {
                        builder.append("\n")
                    }
                }
                // The server is changed in place, and the same instance is returned below.
                server.config = builder.toString()
            }
            server
        } ?: emptyList()
    }

    companion object
}
