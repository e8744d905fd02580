package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV2Event

/** Runs the server cascade: connects, disconnects and reports the connection's status events. */
interface CascadeController {
    fun trackStatus(status: ConnectionStatusV2Event.Status)

    fun disconnect(treatAsUserAction: Boolean)

    suspend fun triggerConnection(sourceEnv: ConnectionSource)
}
