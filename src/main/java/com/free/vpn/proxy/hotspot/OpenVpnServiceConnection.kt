package com.free.vpn.proxy.hotspot

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import de.blinkt.openvpn.core.IOpenVPNServiceInternal

/** Binding to the OpenVPN service: hands the service's control handle to the connection while bound. */
class OpenVpnServiceConnection(private val owner: OpenVpnConnection) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        owner.vpnService = service as? IOpenVPNServiceInternal
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        owner.vpnService = null
    }
}
