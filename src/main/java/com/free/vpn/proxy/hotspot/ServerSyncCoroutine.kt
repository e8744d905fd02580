package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp

/** The start-up server sync; its result is dropped (ServersSyncWorker retries on its own schedule). */
suspend fun ServerSyncCoroutine(app: PandaApp) {
    app.serversSyncInteractor.sync()
}
