package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.remote.intrcept.DataCipher
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.VpnConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Connection through the Shadowsocks-based engine (the Shadowsocks, V2Ray, VLESS, VMess, Trojan, Naive and WireGuard
 * groups): binds the engine's service, starts it with the server's config and takes its states from VpnConnectionCallback.
 */
class VpnController(
    context: Context,
    server: Server,
    radiusCredentials: () -> Any?,
    config: ServersCascadeConfig,
) : VpnStateHolder(context, server, radiusCredentials, config) {
    val connection = VpnConnection()
    private val callback = VpnConnectionCallback(this, context)
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun tag(): String = "VpnController[${server.group}]:"

    override fun startConnection() {
        connection.connect(context, callback)
        setState(VpnConnectionState.Connecting)
        connectJob = scope.launch { startVpnProfile() }
    }

    /** The server's config, made the engine's current profile; null when it can't be read. */
    fun buildProfile(): String? = DataCipher.decrypt(server.config).data?.let { Core.switchProfile(it) }

    override fun unbindVpnService() {
        connection.disconnect(context)
    }

    override fun disconnect() {
        connectJob?.cancel()
        Core.stopService()
        setState(VpnConnectionState.Disabled())
    }
}
