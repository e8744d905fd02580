// Stand-in for the OpenVPN engine's (ics-openvpn) OpenVPNService: no registry serves the engine.
// Opens no tunnel and moves no traffic: starting a profile reports connecting, then connected; stopping reports not connected,
// through VpnStatus as the engine does.
package de.blinkt.openvpn.core

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import de.blinkt.openvpn.VpnProfile

class OpenVPNService : Service() {
    inner class LocalBinder : Binder(), IOpenVPNServiceInternal {
        override fun disconnect(replaceConnection: Boolean): Boolean = stopVPN()
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    companion object {
        @JvmStatic
        var runningProfile: VpnProfile? = null
            private set

        @JvmStatic
        fun startVPN(profile: VpnProfile) {
            runningProfile = profile
            VpnStatus.updateStateString("CONNECTING", profile.name, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET)
            VpnStatus.updateStateString("CONNECTED", profile.name, ConnectionStatus.LEVEL_CONNECTED)
        }

        @JvmStatic
        fun stopVPN(): Boolean {
            val wasRunning = runningProfile != null
            runningProfile = null
            VpnStatus.updateStateString("NOPROCESS", null, ConnectionStatus.LEVEL_NOTCONNECTED)
            return wasRunning
        }
    }
}
