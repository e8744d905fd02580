// Stand-in for the OpenVPN engine's (ics-openvpn) ProfileManager: no registry serves the engine.
// Keeps the profiles in memory and starts one on the stand-in OpenVPNService.
package de.blinkt.openvpn.core

import android.content.Context
import de.blinkt.openvpn.VpnProfile

class ProfileManager private constructor() {
    private val profiles = LinkedHashMap<String, VpnProfile>()

    fun addProfile(profile: VpnProfile) {
        profiles[profile.uuid.toString()] = profile
    }

    /** Starts the last started profile again, if any (the engine's service connects to it). */
    fun connectService(context: Context) {
        val profile = lastConnected ?: return
        if (OpenVPNService.runningProfile !== profile) OpenVPNService.startVPN(profile)
    }

    companion object {
        private var instance: ProfileManager? = null
        private var lastConnected: VpnProfile? = null
        var tempProfile: VpnProfile? = null
            private set

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ProfileManager = instance ?: ProfileManager().also { instance = it }

        @JvmStatic
        fun startVpn(context: Context, profile: VpnProfile, replaceRunning: Boolean, startedByUser: Boolean) {
            tempProfile = profile
            lastConnected = profile
            if (replaceRunning || OpenVPNService.runningProfile == null) OpenVPNService.startVPN(profile)
        }

        @JvmStatic
        fun setConnectedVpnProfile(context: Context, profile: VpnProfile) {
            lastConnected = profile
        }
    }
}
