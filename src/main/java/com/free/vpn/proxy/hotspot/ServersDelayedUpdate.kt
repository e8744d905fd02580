/*
 * After one second, resets the servers screen state to BindingFactory.DEFAULT and marks a sandbox
 * login pending; cancellation during the delay skips both.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import kotlinx.coroutines.delay

suspend fun ServersDelayedUpdate(vm: ServersVM) {
	delay(1000)
	vm.updateState(BindingFactory.DEFAULT)
	(vm.settings as AccountRepository2).sandboxLoginPending = true
}
