package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.CascadeEventV2
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Runs the cascade: connects through the agent and passes its states on as the manager's state. A failed try
 * moves on to another server while the cascade runs and its server limit (cascadeServerCountLimit) isn't reached;
 * otherwise the error becomes the manager's state and the cascade stops.
 */
suspend fun cascadeWorker(owner: ConnectionManager, first: VpnStateHolder) {
    val counter = owner.connectionState
    var agent = first
    while (counter.running.get()) {
        owner.currentConnection = agent
        // Errors of single tries are not shown: the cascade decides what follows them.
        val forwarding = agent.connectionState
            .filterNot { it is VpnConnectionState.Error || it is VpnConnectionState.Idle }
            .onEach { owner.updateState(it) }
            .launchIn(owner.appScope)
            // the manager's connection job: the cascade's timeout stops it before it disconnects the try
            .also { owner.connectionJob = it }
        ConnectionManager.trackEvent(
            owner,
            if (counter.tryCount.get() == 0) CascadeEventV2.Connecting else CascadeEventV2.Reconnecting,
            agent, null, 0,
        )
        agent.startConnection()
        val timeoutCheck = owner.appScope.launch { ConnectTimeoutCheck(agent).check() }
        // Once the engine is up (WaitingIpChange) the public IP is checked: the server's address makes the try
        // Connected, none within ipWaitMaxTimeout an IpCheckError.
        val ipCheck = owner.appScope.launch {
            agent.connectionState.first { it == VpnConnectionState.WaitingIpChange }
            launch { agent.checkIpTimeout() }
            @Suppress("UNCHECKED_CAST")
            val connected = ConnectedStateCollector(agent, null) as suspend (Boolean) -> Unit
            IpFetcher.ipFlow.collect(SwitchingFlowCollector(1, FlowCollector<Boolean> { connected(it) }, agent))
        }
        val result = agent.connectionState.first {
            it is VpnConnectionState.Connected || it is VpnConnectionState.Error || it is VpnConnectionState.Disabled
        }
        timeoutCheck.cancel()
        ipCheck.cancel()
        when (result) {
            is VpnConnectionState.Connected -> {
                counter.cascadeActive.set(false)
                counter.job?.cancel()
                ConnectionManager.trackEvent(owner, CascadeEventV2.Connected, agent, null, 0)
                return
            }
            is VpnConnectionState.Error -> {
                forwarding.cancel()
                owner.trackCascade(
                    if (result.errorType == VpnErrorType.IpCheckError) CascadeEventV2.Fail_2 else CascadeEventV2.Fail_1,
                    agent, result.errorType, result.message,
                )
                agent.disconnect()
                agent.unbindVpnService()
                val next = if (counter.running.get() && counter.cascadeActive.get() &&
                    counter.tryCount.incrementAndGet() < owner.cascadeConfig.cascadeServerCountLimit
                ) {
                    owner.dao.findRandomServer(ConnectionManager.isVip(owner), owner.appSettings.getAllowedProtocolList())?.toServer()
                } else null
                val nextAgent = owner.createConnection(next)
                if (nextAgent == null) {
                    ConnectionManager.logMessage(owner, "Cascade failed, closing session")
                    // The cascade's end is reported as a cascade error, which the screen shows.
                    owner.updateState(VpnConnectionState.Error(VpnErrorType.CascadeServersLimitReached, result.message))
                    owner.disconnect(false)
                    return
                }
                ConnectionManager.trackEvent(owner, CascadeEventV2.NextServer, agent, null, 0)
                if (next?.country == agent.server.country) counter.countryTryCount.incrementAndGet() else counter.countryTryCount.set(0)
                agent = nextAgent
            }
            // Disabled: the try was stopped (disconnect).
            else -> return
        }
    }
}
