/*
 * State-update function that returns a copy of the given ScreenState with its server replaced by
 * the held server.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

// Server assigner
internal class ServerAssigner(
    private val server: Server,
    private val kind: Int
) : (ScreenState) -> ScreenState {
    override fun invoke(state: ScreenState): ScreenState = when (kind) {
        0 -> state.copy(server = server)
        else -> state.copy(server = server)
    }
}
