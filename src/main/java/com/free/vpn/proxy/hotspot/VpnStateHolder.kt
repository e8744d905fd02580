package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.cascade.ErrorCaseRule
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One connection attempt to one server through one tunnel engine: holds the attempt's state, session id and start time.
 * Subclasses start and stop their engine and report its states through setState.
 */
abstract class VpnStateHolder(
    val context: Context,
    val server: Server,
    val radiusCredentials: () -> Any?,
    val config: ServersCascadeConfig,
) {
    var sessionId: String = CoroutineUtils.generateSessionId()
    var startTime: Long = System.currentTimeMillis()
    var connectJob: Job? = null
    var disconnectJob: Job? = null
    /** The cascade's error rule for this try; an IpCheckTimeoutRule fails its IP check. */
    var errorCaseRule: ErrorCaseRule? = null

    private val mutableState = MutableStateFlow<VpnConnectionState>(VpnConnectionState.Idle())
    val connectionState: StateFlow<VpnConnectionState> = mutableState

    fun setState(state: VpnConnectionState) {
        log("state: $state")
        mutableState.value = state
    }

    fun updateState(state: VpnConnectionState) = setState(state)

    fun log(message: String) = AppLogger.log("${javaClass.simpleName}:${server.logString()}: $message")

    abstract fun startConnection()

    abstract fun unbindVpnService()

    abstract fun disconnect()
}
