package com.free.vpn.proxy.hotspot

import android.content.Context
import android.os.PowerManager
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV2Event
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Controls connecting to and disconnecting from servers and exposes the connection state.
 */
class VpnConnectionProvider(
    val context: Context,
    internal val settings: AppSettings,
    settingStore: AppConfigStore,
    networkStatusWatcher: NetworkStatusWatcher,
    val tlsProbeProvider: TlsProbeProvider,
    val cascadeController: CascadeController,
    val permissionDelegate: PermissionDelegate,
    powerManager: PowerManager,
) : ConnectionProvider {
    /**
     * SupervisorJob keeps one failed collector or connect job from cancelling the rest of the
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val networkStateFlow = networkStatusWatcher.state

    // Cascade config used when VPN connects to a server
    val cascadeConfig: ServersCascadeConfig = settingStore.getActiveCascadeConfig() ?: DefaultCascadeConfig.config

    // Keep the CPU awake while connecting
    private val connectWakeLock = powerManager.newWakeLock(
        PowerManager.PARTIAL_WAKE_LOCK,
        "web.accelerator.new.util:connect",
    )

    /**
     * Throws ClassCastException unless cascadeController is a ConnectionManager.
     */
    private val cascadeStateFlow = (cascadeController as ConnectionManager).connectionStateMutable

    // Button state to show disabled/loading and changes on user clicks
    private val connectionStateMutable = MutableStateFlow(ButtonState.Idle)
    val connectionState = connectionStateMutable

    // Main connection job
    internal var connectJob: Job? = null
    /**
     * With replay 0, events emitted while nobody collects are lost. A slow collector loses the
     * oldest of up to 5 buffered events instead of suspending emit.
     */
    private val sharedEventFlow = MutableSharedFlow<Any>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events = sharedEventFlow

    // Events of the cascade controller
    val serverFlow =
        (cascadeController as ConnectionManager).eventStream

    init {
        // Start broadcast collector waiting for network change
        networkStateFlow.onEach(::onNetworkChange).launchIn(scope)

        // Report errors coming from the cascade controller
        scope.launch {
            serverFlow.collect { event ->
                if (event is VpnErrorType) reportError(event)
            }
        }

        // Apply connection state used to show different button status
        cascadeStateFlow.onEach { state -> updateButtonState(state.toUiState()) }.launchIn(scope)
        // Shortcut label and connected/failed tracking for every cascade state
        cascadeStateFlow.onEach(VpnStateShortcutCollector(this)::collect).launchIn(scope)
    }

    private fun onNetworkChange(state: NetworkState) {
        logMessage("Network state: $state")
    }

    fun logMessage(message: String) {
        Logger6.log("VpnConnectionProvider:${message.sanitize()}")
    }

    fun reportError(type: VpnErrorType) {
        scope.launch { sharedEventFlow.emit(type) }
    }

    /** Set at once, in the order the states come (launched emits on the IO pool could land out of order). */
    fun updateButtonState(state: ButtonState) {
        connectionStateMutable.value = state
    }

    /** Shows the cascade's current state on the button again (a screen that opens re-reads it). */
    fun refresh() {
        updateButtonState(cascadeStateFlow.value.toUiState())
    }

    fun stopCascade() {
        cascadeController.disconnect(true)
    }

    /**
     * The action follows the current button state: disconnect while connecting or connected,
     * otherwise start one connect job.
     */
    fun toggleConnection() {
        when (connectionState.value) {
            ButtonState.Connecting -> {
                cascadeController.trackStatus(ConnectionStatusV2Event.Status.touch_disconnect_connecting)
                stopCascade()
                // toggleConnection is not suspending, so the wait for the job's cancellation runs
                // in its own coroutine.
                scope.launch {
                    connectJob?.cancelAndJoin()
                }
            }

            ButtonState.Connected -> {
                cascadeController.trackStatus(ConnectionStatusV2Event.Status.touch_disconnect_connected)
                stopCascade()
            }

            else -> {
                cascadeController.trackStatus(ConnectionStatusV2Event.Status.touch_connect)
                val connect: suspend () -> Unit = {
                    logMessage("Trying to start accessibility cascade")
                    cascadeController.triggerConnection(sourceEnv = ConnectionSource.BestV2Source)
                    // Permission, network and TLS checks, then the cascade with the connection just made.
                    VpnConnectFlow(this).run()
                }

                // Try to acquire wake lock and start connection.
                // Will do nothing if previous job is still running
                if (connectJob?.isActive != true) {
                    // The timeout frees the CPU lock even if the job never completes.
                    connectWakeLock.acquire(CONNECT_WAKE_LOCK_TIMEOUT_MILLIS)
                    connectJob = scope.launch {
                        connect()
                    }.also { job ->
                        // Release lock whenever job is done
                        job.invokeOnCompletion { connectWakeLock.release() }
                    }
                } else {
                    // A second tap while a job is active only logs, so the lock is never taken
                    // twice.
                    Logger6.log("Trying to start connect job while previous is still running")
                }
            }
        }
    }

    companion object {
        /**
         * 2 minutes = 120000 ms.
         */
        val CONNECT_WAKE_LOCK_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(2)
    }
}
