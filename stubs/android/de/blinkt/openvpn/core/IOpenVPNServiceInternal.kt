// Stand-in for the OpenVPN engine's (ics-openvpn) service control interface: no registry serves the engine.
package de.blinkt.openvpn.core

interface IOpenVPNServiceInternal {
    fun disconnect(replaceConnection: Boolean): Boolean
}
