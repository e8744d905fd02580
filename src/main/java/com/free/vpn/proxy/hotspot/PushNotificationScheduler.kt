/*
 * Queues a one-shot worker that shows the push notification for an entity and returns the request
 * id. The work is unique per entityId, tagged with that id and push_nf, and gets the id and the
 * test flag as input data.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker
import java.util.UUID
import java.util.concurrent.TimeUnit

internal object PushNotificationScheduler {
    @JvmStatic
    fun enqueuePushNotification(
        context: Context,
        entityId: String,
        isTest: Boolean
    ): UUID {
        val constraints = Constraints.Builder()
            .setRequiresDeviceIdle(false)
            .build()
        val inputData = Data.Builder()
            .putString("entityId", entityId)
            .putBoolean("test", isTest)
            .build()

        // Test runs start at once; others wait a random delay of RandomBase.nextLongBounded(1, 10)
        // minutes. Failed runs retry with exponential backoff starting at 10 seconds.
        val workRequest =
            OneTimeWorkRequest.Builder(OneTimePushNotificationShowWorker::class.java).setConstraints(constraints)
                .addTag(entityId)
                .addTag("push_nf")
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setInitialDelay(
                if (isTest) 0 else RandomBase.nextLongBounded(
                    1,
                    10
                ),
                TimeUnit.MINUTES
            ).build()

        val workManager = WorkManager.getInstance(context)
        // A test replaces pending work for the entity; otherwise KEEP ignores this request, so the
        // id returned then matches no queued work.
        workManager.enqueueUniqueWork(
            entityId,
            if (isTest) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            workRequest
        )

        return workRequest.id
    }
}
