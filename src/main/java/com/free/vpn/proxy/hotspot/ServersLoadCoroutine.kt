/*
 * Fills the local server store from a bundled cached JSON file, running every step on the IO
 * dispatcher. A check task runs first, and any nonzero status ends the function. Otherwise the
 * file is parsed as ServersResponse, and its list is saved through the local repository.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.ServersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Seeds the local server list from "s.dat" only when the local check returns 0.
internal suspend fun ServerRepository.loadServers() {
    val status = withContext(
        Dispatchers.IO,
        CheckLocalServersTask(localRepository as LocalServersRepository, null)
    )
    if (status != 0) {
        return
    }

    val loaded = withContext(
        Dispatchers.IO,
        LoadCachedJsonTask(
            assetLoader as CachedJsonLoader,
            "s.dat",
            marker,
            ServersResponse::class.java,
            null
        )
    ) as ServersResponse?

    val servers = loaded?.list.takeIf { !it.isNullOrEmpty() }

    // A null response, a null list and an empty list all skip the save.
    if (servers != null) {
        withContext(
            Dispatchers.IO,
            SaveServersSuspendLambda(
                servers,
                localRepository as LocalServersRepository,
                null
            )
        )
    }
}
