package com.free.vpn.proxy.hotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.RemoteException
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import de.blinkt.openvpn.api.ExternalOpenVPNService

class SystemEventReceiver(
    val target: Any,
    var mode: Int
) : BroadcastReceiver() {
    constructor(aq: ConnectionHost) : this(aq, 1)

    override fun onReceive(context: Context, intent: Intent?) {
        // The mode decides which type target is cast to, so a target of another type throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val extra: NetworkInfo? = intent!!.getParcelableExtra("networkInfo")
                val connected = extra?.isConnectedOrConnecting
                val m = target as NetworkStateMonitor
                // A disconnected report does not force a state; it falls back to the monitor's own
                // current state.
                m.emitState(if (connected == true) NetworkState.Available else m.currentNetworkState())
            }
            1 -> {
                if (intent!!.action == Intent.ACTION_BATTERY_CHANGED) {
                    // EXTRA_PLUGGED is 0 on battery and -1 when absent, so both count as
                    // unplugged.
                    val unplugged = if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) > 0) false else true
                    val cap = target as ConnectionHost
                    // The work is posted to the host's handler instead of running inside
                    // onReceive.
                    cap.handler.post(CallbackTask(2, unplugged, this))
                }
            }
            2 -> {
                val loaders = target as ImageLoaders
                loaders.handleBroadcast(context)
            }
            else -> {
                if (intent != null && intent.action == Intent.ACTION_UNINSTALL_PACKAGE) {
                    val profile: VpnProfile? = VpnProfileRegistry.currentProfile
                    // True only when a current profile exists and equals the temporary profile.
                    val status = (profile != null && profile == VpnProfileRegistry.tempProfile) != false
                    // Reacts only when the uninstalled package created that profile.
                    if (status && intent.`package` != null && intent.`package` == profile?.creatorPackage) {
                        val vpn = target as ExternalOpenVPNService
                        if (vpn.b != null) {
                            try {
                                (target as ExternalOpenVPNService).b.b(false)
                            } catch (e: RemoteException) {
                                // The failure is only logged, and the broadcast is not retried.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
}
