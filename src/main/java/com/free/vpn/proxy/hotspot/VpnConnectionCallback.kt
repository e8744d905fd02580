/*
 * Bridges shadowsocks service callbacks to the VpnController. Each event is logged with the
 * owner's tag, and service states are mapped to VpnConnectionState values passed to setState. A
 * lost service connection sets Disabled, and a dead binder triggers a disconnect followed by a
 * fresh connect with this same callback.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.bg.VpnConnection

class VpnConnectionCallback(val owner: VpnController, val context: Context) : VpnConnection.Callback {
    override fun onBinderDied() {
        AppLogger.log("${owner.tag()} onBinderDied")
        super.onBinderDied()

        // reconnect to the service after its binder died
        owner.connection.disconnect(context)
        owner.connection.connect(context, this)
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        AppLogger.log("${owner.tag()} onServiceConnected")
    }

    override fun onServiceDisconnected() {
        AppLogger.log("${owner.tag()} onServiceDisconnected")
        super.onServiceDisconnected()
        owner.setState(VpnConnectionState.Disabled())
    }

    override fun stateChanged(state: State, profileName: String?, msg: String?) {
        AppLogger.log("${owner.tag()} stateChanged-${state.name}, msg:${ViewUtils2.sanitizeText(msg)}")
        val vpnConnectionState = when(state){
            State.Stopped,State.Stopping ->{
                VpnConnectionState.Disabled()
            }
            State.Connecting -> {
                VpnConnectionState.Connecting
            }
            State.Connected -> {
                // A connected service is reported as waiting for the IP change, not yet as
                // connected.
                VpnConnectionState.WaitingIpChange
            }
            else ->{
                VpnConnectionState.Disabled()
            }
        }
        owner.setState(vpnConnectionState)
    }
}
