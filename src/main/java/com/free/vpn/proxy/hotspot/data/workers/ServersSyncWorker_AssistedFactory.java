package com.free.vpn.proxy.hotspot.data.workers;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets Hilt's worker factory build ServersSyncWorker from a runtime Context and WorkerParameters.
 */
public interface ServersSyncWorker_AssistedFactory extends WorkerAssistedFactory<ServersSyncWorker> {
}
