// Stand-in for the Shadowsocks engine's (com.github.shadowsocks) service connection: no registry serves the engine.
// connect() registers the callback with the stand-in service (Core) and hands it the service; states come through stateChanged.
package com.github.shadowsocks.bg

import android.content.Context
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService

class VpnConnection {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        if (this.callback != null) return
        this.callback = callback
        Core.callbacks.add(callback)
        callback.onServiceConnected(Core.service)
    }

    fun disconnect(context: Context) {
        callback?.let {
            Core.callbacks.remove(it)
            it.onServiceDisconnected()
        }
        callback = null
    }
}
