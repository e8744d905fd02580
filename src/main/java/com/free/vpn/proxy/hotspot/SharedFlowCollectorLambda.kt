/*
 * Collects the holder's state flow without end, so it returns Nothing, giving each value to a
 * VpnStateCollector built from the callbacks and this scope.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectSharedFlow(
  source: VpnStateHolder,
  downstream: ConnectionManager,
  onEach: Function2<*, *, *>,
  transform: Function3<*, *, *, *>
): Nothing {
  source.stateFlow.collect(VpnStateCollector(downstream, onEach, source, transform, this))
}
