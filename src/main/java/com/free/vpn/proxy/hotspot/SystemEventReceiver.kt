/*
 * Handles system broadcasts according to mode, but only mode 0 does any work. It reads the
 * networkInfo extra and pushes a state into the NetworkStateMonitor held as target. Every other
 * mode throws UnsupportedOperationException.
 */
package com.free.vpn.proxy.hotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState

class SystemEventReceiver(
    val target: Any,
    var mode: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (mode) {
            0 -> {
                // A null intent throws NullPointerException here, while a missing extra only gives
                // null.
                val extra: NetworkInfo? = intent!!.getParcelableExtra("networkInfo")
                val connected = extra?.isConnectedOrConnecting
                val m = target as NetworkStateMonitor
                // Only an extra that reports connected or connecting yields Available. A null or
                // disconnected extra falls back to the monitor's own currentNetworkState instead
                // of forcing an unavailable state.
                m.emitState(if (connected == true) NetworkState.Available else m.currentNetworkState())
            }
            1 -> throw UnsupportedOperationException("SystemEventReceiver case 1 reads tunnel-engine/Coil internals; its code is in SystemEventReceiverLeftOut.kt, left out of the build")
            2 -> throw UnsupportedOperationException("SystemEventReceiver case 2 reads tunnel-engine/Coil internals; its code is in SystemEventReceiverLeftOut.kt, left out of the build")
            else -> throw UnsupportedOperationException("SystemEventReceiver case else reads tunnel-engine/Coil internals; its code is in SystemEventReceiverLeftOut.kt, left out of the build")
        }
    }
}
