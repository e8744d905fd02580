package com.free.vpn.proxy.hotspot.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.ConfigLoader
import com.free.vpn.proxy.hotspot.PushConfigRepository
import com.free.vpn.proxy.hotspot.PushNotificationManager
import com.free.vpn.proxy.hotspot.orDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

@HiltWorker
class PushConfigSyncWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val configLoader: ConfigLoader,
    private val pushNotificationManager: PushNotificationManager,
    private val pushSettingsStore: PushConfigRepository,
) : CoroutineWorker(context, params) {

    /**
     * The next sync is scheduled on every exit, including failure, so the chain of runs never
     * stops.
     */
    override suspend fun doWork(): Result {
        val result: Result
        try {
            result = try {
                // 1. Вызываем метод через интерфейс ConfigLoader.
                //    Это вернет Result<PushNotificationsConfig>.
                val configResult = configLoader.fetchAppUpdate()
                // 2. Используем функцию-расширение onSuccess, чтобы выполнить код,
                //    только если configResult содержит успешный результат.
                configResult.onSuccess { config ->
                    pushSettingsStore.savePushConfig(config)
                }

                // 3. Логируем ошибку, если операция завершилась неудачей.
                configResult.onFailure { error ->
                    Timber.e(error)
                }

                // 4. Решаем, успешно ли отработал worker, на основе результата операции.
                if (configResult.isSuccess) {
                    Result.success()
                } else {
                    // A failed fetch ends this run as failed; the next attempt is the
                    // separate request scheduled in finally.
                    Result.failure()
                }
            } catch (e: Exception) {
                // 5. При любом исключении логируем его; следующая попытка планируется в finally.
                Timber.e(e)
                // Any exception, not only a failed Result, ends this run as failed.
                Result.failure()
            }
        } finally {
            // 6. ГАРАНТИЯ ПЕРЕПЛАНИРОВАНИЯ:
            //    Блок finally выполнится в любом случае, будь то успех, ошибка или отмена.
            val syncIntervalMinutes =
                pushSettingsStore.observePushConfig().value?.syncIntervalMinutes

            // 7. Планируем следующую синхронизацию через scheduleSync.
            val delayMinutes = syncIntervalMinutes.orDefault(PUSH_CONF_SYNC_DELAY)
            // The interval comes from the stored config. When it has no syncIntervalMinutes, the
            // delay is 10 minutes.
            scheduleSync(context, delayMinutes, TimeUnit.MINUTES)
        }
        return result
    }

    companion object {
        private const val TAG = "push.conf.sync"

        // Интервал по умолчанию, если в конфиге не задан syncIntervalMinutes
        private const val PUSH_CONF_SYNC_DELAY = 10L

        /**
         * Plain enqueue without a unique name: each call adds another request, tagged
         * "push.conf.sync" unless a tag is given.
         */
        fun scheduleSync(
            context: Context,
            delay: Long,
            timeUnit: TimeUnit,
            tag: String = TAG,
        ) {
            val request = OneTimeWorkRequestBuilder<PushConfigSyncWorker>()
                .setInitialDelay(delay, timeUnit)
                .addTag(tag)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }


}
