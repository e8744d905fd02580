// Stand-in for the OpenVPN engine's (ics-openvpn, de.blinkt.openvpn) VpnProfile: no registry serves the engine.
// Holds only the profile fields the app sets; it configures no tunnel.
package de.blinkt.openvpn

import java.util.UUID

class VpnProfile(var name: String) {
    val uuid: UUID = UUID.randomUUID()
    var creatorPackage: String? = null
    var username: String? = null
    var password: String? = null
    var domain: String? = null
    var splitTunnelingEnabled: Boolean = false
    var excludedApps: MutableList<String> = mutableListOf()
    /** The config's directives, as ConfigParser read them. */
    var options: Map<String, List<String>> = emptyMap()
}
