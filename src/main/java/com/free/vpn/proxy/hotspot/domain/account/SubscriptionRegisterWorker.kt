/*
 * Registers a pending purchase with the account backend in the background and clears it once that
 * succeeds. start() enqueues one unique periodic job per app package that runs hourly while a
 * network is connected. On each run, createWork() reads the pending order from AppConfigStore and
 * sends its price, product id, order reference, transaction id and payment provider to
 * AccountRepository. It sets the stored order to null only after the registration emits. With no
 * pending order, a run finishes at once as a success.
 */
package com.free.vpn.proxy.hotspot.domain.account

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import java.util.concurrent.TimeUnit

@HiltWorker
class SubscriptionRegisterWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    private val appSettingRepository: AppSettings,
    private val settingsStore: AppConfigStore,
) : RxWorker(context, params) {

    /**
     * An error from registerSubscription fails this run and leaves pendingOrder stored, so the
     * next periodic run sends it again.
     */
    override fun createWork(): Single<Result> = settingsStore.pendingOrder?.let { order ->
        val amountData = order.amountData

        AccountRepository.registerSubscription(
            price = ViewUtils2.orDefault(amountData?.processingAmount, order.originalAmount).toInt(),
            productId = order.productId,
            orderRef = order.orderRef,
            transactionId = ViewUtils2.orEmpty(order.transactionId),
            paymentProvider = order.processingType.getName(),
        ).flatMap {
            settingsStore.pendingOrder = null
            Single.just(Result.success())
        }
    } ?: Single.just(Result.success())

    companion object {
        @JvmStatic
        fun start(context: Context, replace: Boolean) {
            val workName = context.packageName + ".sbs.reg"

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The job repeats every 60 minutes with a 5-minute flex window, so each run may start
            // in the last 5 minutes of its hour; the first run waits at least 1 minute.
            val workRequest = PeriodicWorkRequest.Builder(
                SubscriptionRegisterWorker::class.java, 60, TimeUnit.MINUTES,
                5, TimeUnit.MINUTES
            )
                .addTag(workName)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build()

            // REPLACE cancels an existing job of this name and enqueues the new request, while
            // KEEP leaves an existing job in place and drops this one.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                workName,
                if (replace) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
