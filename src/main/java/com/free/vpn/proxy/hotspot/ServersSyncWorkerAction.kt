/*
 * Runs one server sync for the worker; after a success it passes scheduleTime in minutes to the
 * worker's scheduling helper.
 */
package com.free.vpn.proxy.hotspot

import androidx.work.ListenableWorker
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import java.util.concurrent.TimeUnit

/**
 * Контент действия синхронизации серверов в ServersSyncWorker
 */
internal suspend fun ServersSyncWorker.doServersSyncWork(): ListenableWorker.Result {
    val result = serversSyncInteractor.syncServers()

    if (result.isSuccess) {
        ServersSyncWorker.scheduleIfOptimalServerRunning(
            context = context,
            periodicWork = scheduleTime,
            timeUnit = TimeUnit.MINUTES
        )
    }

    // A result that holds an exception asks WorkManager to retry; otherwise the work counts as
    // successful.
    return when {
        result.exceptionOrNull() != null -> {
            ListenableWorker.Result.retry()
        }

        else -> ListenableWorker.Result.success()
    }
}
