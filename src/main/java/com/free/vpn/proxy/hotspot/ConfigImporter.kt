package com.free.vpn.proxy.hotspot

import android.content.Context
import de.blinkt.openvpn.VpnProfile

/** Readies an imported OpenVPN profile for this app. */
class ConfigImporter(val context: Context?) {
    fun prepare(profile: VpnProfile) {
        profile.creatorPackage = context?.packageName
    }
}
