// Stand-in for the OpenVPN engine's (ics-openvpn) VpnStatus: no registry serves the engine.
// Keeps the state listeners and hands every state the stand-in service reports to them; moves no traffic.
package de.blinkt.openvpn.core

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

object VpnStatus {
    interface StateListener {
        fun updateState(state: String, logmessage: String?, localizedResId: Int, level: ConnectionStatus, intent: Intent?)
    }

    private val stateListeners = CopyOnWriteArrayList<StateListener>()

    @JvmStatic
    var lastLevel: ConnectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
        private set

    @JvmStatic
    fun register(listener: StateListener) {
        stateListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun unregister(listener: StateListener) {
        stateListeners.remove(listener)
    }

    @JvmStatic
    fun updateStateString(state: String, message: String?, level: ConnectionStatus) {
        lastLevel = level
        stateListeners.forEach { it.updateState(state, message, 0, level, null) }
    }
}
