/*
 * Reports an app install postback once, using a click id read from settings. Each run sends the
 * click id through PaymentApi on the IO scheduler and stores a persistent installTracked flag on
 * HTTP 200, so later runs succeed at once. Any other outcome asks WorkManager to retry, with
 * exponential backoff starting at 30 seconds. If no click id exists yet, the worker enqueues a
 * replacing run ten minutes later. The companion start method enqueues a single unique job, named
 * after the package name, that needs a connected network.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import io.reactivex.schedulers.Schedulers
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.StringUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import java.util.concurrent.TimeUnit

@HiltWorker
public class BinomInstallPostbackWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val settings: AppSettings,
    private val remoteRepository: PaymentApi
) : RxWorker(context, params) {
    override fun createWork(): Single<Result> {
        // The cast requires settings to be an AppSettingsEditor at runtime; otherwise it throws
        // ClassCastException.
        val clickId = (settings as AppSettingsEditor).clickId
        return when {
            settings.getBoolean("installTracked") -> {
                Single.just(Result.success())
            }

            !StringUtils.isBlank(clickId) -> {
                remoteRepository
                    .trackInstallPostback(clickId)
                    .subscribeOn(Schedulers.io())
                    .map { it.code() }
                    .onErrorResumeNext { Single.just(400) }
                    .flatMap {
                        return@flatMap when (it) {
                            // Only exactly 200 counts as tracked; codes such as 201 or 500 fall
                            // through to retry.
                            200 -> {
                                settings.putBoolean("installTracked", true)
                                Single.just(Result.success())
                            }

                            else -> {
                                Single.just(Result.retry())
                            }
                        }
                    }
            }

            else -> {
                // No click id yet: schedule another attempt in 10 minutes.
                start(context, 10L, true)
                Single.just(Result.success())
            }
        }
    }

    public companion object {
        public fun start(
            context: Context,
            scheduleTime: Long = 0L,
            force: Boolean = false
        ) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
            val name = context.packageName + ".install.postback"
            val request = OneTimeWorkRequest.Builder(BinomInstallPostbackWorker::class.java)
                .setConstraints(constraints.build())
                .addTag(name)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL, 30L,
                    TimeUnit.SECONDS
                )
                .apply {
                    // The delay is in minutes; zero or a negative value runs as soon as the
                    // network constraint is met.
                    if (scheduleTime > 0L) setInitialDelay(scheduleTime, TimeUnit.MINUTES)
                }
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                name,
                when {
                    // REPLACE cancels any unfinished work under this name and enqueues the new
                    // request; KEEP leaves the existing unfinished work and drops the new request.
                    force -> ExistingWorkPolicy.REPLACE
                    else -> ExistingWorkPolicy.KEEP
                },
                request
            )
        }
    }
}
