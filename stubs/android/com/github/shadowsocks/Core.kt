// Stand-in for the Shadowsocks engine's (com.github.shadowsocks) Core: no registry serves the engine.
// Opens no tunnel and moves no traffic: switchProfile takes the app's profile (the server's config text), startService
// reports connecting, then connected with it, stopService stopping, then stopped, to every bound VpnConnection callback,
// as the engine's service does.
package com.github.shadowsocks

import android.app.Application
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.VpnConnection
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

object Core {
    lateinit var app: Application
        private set
    lateinit var configureIntent: KClass<out Any>
        private set

    internal val service = object : IShadowsocksService {}
    internal val callbacks = CopyOnWriteArrayList<VpnConnection.Callback>()

    var state: BaseService.State = BaseService.State.Idle
        private set

    /** The profile the service starts with (the engine keeps it as its current profile). */
    var currentProfile: String? = null
        private set

    fun switchProfile(profile: String): String {
        currentProfile = profile
        return profile
    }

    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
        this.configureIntent = configureClass
    }

    fun startService() {
        report(BaseService.State.Connecting)
        report(BaseService.State.Connected)
    }

    fun stopService() {
        if (state == BaseService.State.Idle || state == BaseService.State.Stopped) return
        report(BaseService.State.Stopping)
        report(BaseService.State.Stopped)
    }

    private fun report(newState: BaseService.State) {
        state = newState
        callbacks.forEach { it.stateChanged(newState, null, null) }
    }
}
