/*
 * Schedules and runs a periodic background job that syncs the server list through
 * ServersSyncInteractor. start() builds a periodic request from the interval stored in ConfigStore
 * preferences and enqueues it under a name unique to the app package, so repeated calls keep or
 * replace one job. WorkManager then calls doWork() on each run, which performs the sync on the IO
 * dispatcher.
 */
package com.free.vpn.proxy.hotspot.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.ServersSyncInteractor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class ServersSyncWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    private val serversSyncInteractor: ServersSyncInteractor,
) : CoroutineWorker(context, params) {

    /**
     * Reads the same preference and default as start(), in minutes; a changed value only reaches
     * an already enqueued job after start() runs with force set.
     */
    val scheduleTime: Long
        get() = ConfigStore.prefs.getLong("servers_fetch_worker_interval", 240L)

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        serversSyncInteractor.sync()
        // Success is reported once sync() returns; the sync's own outcome is not inspected.
        Result.success()
    }

    companion object {
        private const val TAG = ".servers.sync"

        /**
         * Runs the servers sync now and then every "servers_fetch_worker_interval" minutes (240 when
         * unset), as one unique periodic job; force replaces a scheduled job, otherwise it is kept.
         */
        fun start(context: Context, force: Boolean = false) {
            val interval = ConfigStore.prefs.getLong("servers_fetch_worker_interval", 240L)
            val request = PeriodicWorkRequestBuilder<ServersSyncWorker>(interval, TimeUnit.MINUTES)
                .addTag(TAG)
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                context.packageName + TAG,
                if (force) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }
}
