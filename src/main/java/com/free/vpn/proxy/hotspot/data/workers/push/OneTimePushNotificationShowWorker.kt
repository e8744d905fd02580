/*
 * Shows one push notification built from the work request's input data. The message factory turns
 * the input into a message, and the notification manager displays it.
 */
package com.free.vpn.proxy.hotspot.data.workers.push

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.PushConfigRepository
import com.free.vpn.proxy.hotspot.PushMessageFactory
import com.free.vpn.proxy.hotspot.PushNotificationManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class OneTimePushNotificationShowWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val settingsStore: PushConfigRepository,
    private val pushNotificationManager: PushNotificationManager,
    private val messageFactory: PushMessageFactory,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val message = messageFactory.create(params.inputData)
        // With a null message nothing is shown and the run is reported as failed; a failure result
        // is not retried.
        if (message != null) {
            pushNotificationManager.show(message)
            Result.success()
        } else {
            Result.failure()
        }
    }

    companion object
}
