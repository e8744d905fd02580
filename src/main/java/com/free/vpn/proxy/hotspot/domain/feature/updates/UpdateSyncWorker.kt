package com.free.vpn.proxy.hotspot.domain.feature.updates

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.UpdateManagerImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single

/** Checks for an app update outside the store and downloads it (UpdateManagerImpl.syncUpdate). */
@HiltWorker
class UpdateSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val updateManager: UpdateManagerImpl,
) : RxWorker(context, params) {

    /** A failed check or download is retried later. */
    override fun createWork(): Single<Result> = updateManager.syncUpdate()
        .toSingleDefault(Result.success())
        .onErrorReturnItem(Result.retry())

    companion object {
        /** Queues one update check for when a network is connected; a check already queued is kept. */
        fun start(context: Context) {
            val name = context.packageName + ".update.sync"
            val request = OneTimeWorkRequestBuilder<UpdateSyncWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(name)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, request)
        }
    }
}
