/*
 * Toggles the VPN connection from a shortcut launch without showing any screen. On creation it
 * flips the injected provider's connection and then finishes straight away.
 */
package com.free.vpn.proxy.hotspot.ui.shortcut

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.free.vpn.proxy.hotspot.ConnectionProvider
import com.free.vpn.proxy.hotspot.VpnConnectionProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class ShortcutToggleActivity : Hilt_ShortcutToggleActivity() {

    @Inject
    lateinit var connectionProvider: ConnectionProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt field injection happens in this call, so connectionProvider must not be read before
        // it.
        super.onCreate(savedInstanceState)
        (connectionProvider as VpnConnectionProvider).toggleConnection()
        finish()
    }
}
