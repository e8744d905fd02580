/*
 * Background job that reloads the app configs through ConfigInitializer.loadConfigs on the IO
 * dispatcher. Hilt injects the ConfigInitializer, and WorkManager supplies the context and
 * parameters. The companion's start enqueues a single unique periodic request, so repeated calls
 * do not stack jobs.
 */
package com.free.vpn.proxy.hotspot.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.ConfigInitializer
import com.free.vpn.proxy.hotspot.loadConfigs
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class ConfigSyncWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    private val configsLoader: ConfigInitializer
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        // Success is reported whenever loadConfigs returns; an exception it throws is not caught
        // here.
        return withContext(Dispatchers.IO) {
            configsLoader.loadConfigs()
            Result.success()
        }
    }

    companion object {

        private const val TAG = ".configs.sync"

        /**
         * The value is in minutes, so start must pair it with TimeUnit.MINUTES.
         */
        val PUSH_CONF_SYNC_DELAY =
            TimeUnit.HOURS.toMinutes(4L) // 4 hours (240 minutes).

        /**
         * Runs the config sync now and then every PUSH_CONF_SYNC_DELAY minutes, as one unique
         * periodic job; force replaces a scheduled job, otherwise it is kept.
         */
        fun start(context: Context, force: Boolean = false) {
            val request = PeriodicWorkRequestBuilder<ConfigSyncWorker>(PUSH_CONF_SYNC_DELAY, TimeUnit.MINUTES)
                .addTag(TAG)
                .build()
            // The unique work name is the package name followed by TAG, so each app install has
            // one such job.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                context.packageName + TAG,
                if (force) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }
}
