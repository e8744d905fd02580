package com.free.vpn.proxy.hotspot

import android.net.VpnService
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV2Event
import com.free.vpn.proxy.hotspot.data.model.analytics.VpnPermissionRequestEvent
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.model.connection.TlsProbeResult
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.ig.analytics.sdk.Tracker
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Represents the logic flow for initiating a VPN connection.
 *
 * This flow manages the state transitions required to establish a VPN connection. It sequentially
 * handles the VPN permission request, network availability verification, a TLS probe and the
 * start of the connection.
 *
 * @param connector The holder of the connection state, its dependencies and callbacks.
 */
class VpnConnectFlow(private val connector: VpnConnectionProvider) {

  suspend fun run() {
    this.connector.updateButtonState(ButtonState.Connecting)
    val conManager = this.connector.cascadeController as ConnectionManager
    conManager.trackStatus(ConnectionStatusV2Event.Status.connecting)
    // prepare returns an intent only when the user has not yet consented; null means permission is
    // already held, so the request is skipped.
    val prepare = VpnService.prepare(this.connector.context)
    if (prepare != null) {
      this.connector.logMessage("Requesting VPN Permission...")
      val requestVpnPermission = requestVpnPermission()
      // On denial the button returns to Disabled before the error is emitted, so the flow stops in
      // a non-connecting state.
      if (!requestVpnPermission) {
        this.connector.updateButtonState(ButtonState.Disabled)
        this.connector.reportError(VpnErrorType.VpnPermissionDenied)
        this.connector.logMessage("VPN Permission denied!")
        return
      }
      this.connector.logMessage("VPN Permission granted!")
    }
    val timeout = this.connector.cascadeConfig.networkUnavailableWaitTimeout
    // Waits up to the configured timeout for the network state flow to pass the availability
    // check; false means it never did.
    val networkAvailable = ViewUtils2.awaitWithTimeout(
      this.connector.networkStateFlow,
      timeout,
    ) { it == NetworkState.Available }
    if (!networkAvailable) {
      this.connector.logMessage("Network is Unavailable, stopping!")
      this.connector.updateButtonState(ButtonState.Disabled)
      this.connector.reportError(VpnErrorType.NetworkUnavailable)
      return
    }
    this.connector.logMessage("Network Available, connecting!")
    // Fixed 3000 ms pause after the network is available and before the TLS probe starts.
    delay(3000L)
    val tlsProbeProvider = this.connector.tlsProbeProvider as TlsHttpClient
    // The TLS probe runs on the IO dispatcher, not on the caller's thread.
    val tlsProbeResult = withContext(Dispatchers.IO) { tlsProbeProvider.runProbe() }
    if (tlsProbeResult == TlsProbeResult.Success) {
      this.connector.logMessage("TLS Probe Success!")
      val cu = conManager.currentConnection
      // With no current connection (no server stored) the button returns to Disabled and the error is shown.
      if (cu == null) {
        this.connector.updateButtonState(ButtonState.Disabled)
        this.connector.reportError(VpnErrorType.CascadeServersLimitReached)
        return
      }
      val builder = ConnectionCascadeStarter(conManager)
      // The cascade start is launched in the manager's appScope rather than this coroutine, so run
      // returns without waiting for it.
      conManager.appScope.launch { builder(cu) }
      return
    }
    this.connector.logMessage("TLS Probe Failed!")
    this.connector.updateButtonState(ButtonState.Disabled)
    this.connector.reportError(VpnErrorType.TlsProbeError)
  }

  private suspend fun requestVpnPermission(): Boolean {
    val nullholder = this.connector.permissionDelegate as UiScopeHolder
    return suspendCancellableCoroutine { cont ->
      // Nothing to undo on cancellation: a late answer finds the continuation done.
      cont.invokeOnCancellation { }
      try {
        Tracker.track(
          event = VpnPermissionRequestEvent(
            action = VpnPermissionRequestEvent.Action.PermissionRequest,
          ),
        )
        // The callback receives the continuation so that the permission result can resume it.
        nullholder.callback = PermissionResultCallback(cont, 0)
        val launcher = nullholder.permissionLauncher
        if (launcher != null) {
          launcher.launch(322)
        } else {
          // No launcher registered: treat as denied
          cont.resume(false)
        }
      } catch (e: Exception) {
        // Any failure during the request is tracked and logged, then reported as a denial instead
        // of being thrown.
        Tracker.track(
          VpnPermissionRequestEvent(
            action = VpnPermissionRequestEvent.Action.RequestError,
            result = VpnPermissionRequestEvent.PermissionResult.ERROR,
            message = ViewUtils2.describeError(e),
          )
        )
        Logger6.logException(e)
        cont.resume(false)
      }
    }
  }
}
