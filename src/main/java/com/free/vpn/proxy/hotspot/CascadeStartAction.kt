package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.CascadeEventV2
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType

/** The cascade's start action (kind 0) and its total-timeout action (kind 1), for the agent the cascade starts with. */
class CascadeStartAction(private val owner: ConnectionManager, private val kind: Int) {
    suspend operator fun invoke(agent: VpnStateHolder) {
        val counter = owner.connectionState
        if (kind == 0) {
            counter.running.set(true)
            counter.cascadeActive.set(true)
            counter.tryCount.set(0)
            counter.countryTryCount.set(0)
            ConnectionManager.trackEvent(owner, CascadeEventV2.Started, agent, null, 0)
        } else if (counter.running.get() && counter.cascadeActive.get() && owner.mutableConnectionState.value !is VpnConnectionState.Connected) {
            // The timeout watcher also completes when the cascade is stopped or connects (cascadeWorker clears
            // cascadeActive before the manager's state turns Connected); only a cascade still running has timed out.
            ConnectionManager.logMessage(owner, "Cascade timeout!")
            ConnectionManager.trackEvent(owner, CascadeEventV2.Timeout, owner.currentConnection ?: agent, VpnErrorType.CascadeConnectionTimeout, 0)
            // The try's states are no longer passed on, so its Disabled can't overtake the error below.
            owner.connectionJob?.cancel()
            owner.currentConnection?.let { it.disconnect(); it.unbindVpnService() }
            owner.updateState(VpnConnectionState.Error(VpnErrorType.CascadeConnectionTimeout, "Cascade timeout!"))
            owner.disconnect(false)
        }
    }
}
