package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sandbox screen's server-list tools, over the servers sync and the stored Servers table. Each
 * call returns at once: the work runs on the IO dispatcher, then onDone (when given) on the main
 * thread.
 */
class ConfigsLoader(
    private val serversSync: ServersSyncInteractor,
    private val serverDao: ServerDaoImpl,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Fetches the servers again (after the allowed protocols or the sandbox subscription changed). */
    fun updateServers(onDone: (() -> Unit)? = null) = launch(onDone) { serversSync.sync() }

    /** Empties the stored servers list. */
    fun removeAllServers() = launch(null) { clearServers() }

    /** Adds the backend's servers to the stored list. */
    fun addAllServers() = launch(null) { serversSync.sync() }

    /** Empties the stored list, then fetches it again. */
    fun resetServers() = launch(null) {
        clearServers()
        serversSync.sync()
    }

    private fun clearServers() {
        DaoCallable(serverDao, 2).call()
    }

    private fun launch(onDone: (() -> Unit)?, work: suspend () -> Unit) {
        scope.launch {
            runCatching { work() }
            if (onDone != null) withContext(Dispatchers.Main) { onDone() }
        }
    }
}
