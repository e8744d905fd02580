/*
 * Loads cached servers off the main thread, then pushes either a server list state built from them
 * or the load-failed state into the view model.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLocalServersTask(private val viewModel: ServersVM) {

    suspend fun run() {
        val serversListResult = withContext(Dispatchers.IO) {
            viewModel
                .serversLocalRepository
                .getCachedServers()
        }
            .let {
                // An empty cache is treated like a missing one, so it ends in the failure branch.
                if (it.isNotEmpty()) it else null
            }.let {
                if (it != null) Result.success(it)
                else Result.failure(IllegalStateException("Failed to load servers list!"))
            }

        if (serversListResult.exceptionOrNull() == null) {
            val locations = serversListResult.getOrDefault(emptyList())
            // The mapper gets the locations and 0 and is applied to the current state.
            viewModel.updateState { ServerListMapper(locations, 0)(this) as ServersState }
        } else {
            viewModel.updateState(BindingFactory.loadFailed)
        }
    }

}
