/*
 * Sends a payment postback for each pending order, tagged with the account's click id, as a
 * WorkManager background job. start enqueues a single network-bound request under a fixed unique
 * name, and createWork loads the pending orders and passes each one to sendOrder. sendOrder marks
 * an order in the DAO once the server answers 200. Errors from the order query or from marking end
 * in a retry with exponential backoff, while a failed send only leaves that order unmarked.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.DaoHolder
import io.reactivex.schedulers.Schedulers
import com.free.vpn.proxy.hotspot.OrderEntity
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import java.util.concurrent.TimeUnit

@HiltWorker
class OrderPostBackWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    private val settingRepository: AppSettings,
    private val mRemoteRepository: PaymentApi
) : RxWorker(context, params) {

    companion object {
        fun start(context: Context, scheduleTime: Long = 0, force: Boolean = false) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
            // This name is both the tag and the unique work name, so at most one postback job is
            // queued per app package.
            val nameExecutor = "${context.packageName}.order.postback"
            val requestBuilder =
                OneTimeWorkRequestBuilder<OrderPostBackWorker>().setConstraints(constraints.build())
                    .addTag(nameExecutor).setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS
                    )
            // The delay is in minutes; zero or a negative value runs the job as soon as the
            // network is connected. For example, start(ctx, 15) waits 15 minutes.
            if (scheduleTime > 0) {
                requestBuilder.setInitialDelay(scheduleTime, TimeUnit.MINUTES)
            }
            // KEEP leaves an already queued or running job in place; force replaces it instead.
            WorkManager.getInstance(context).enqueueUniqueWork(
                nameExecutor,
                if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                requestBuilder.build()
            )
        }
    }

    override fun createWork(): Single<Result> {
        // This cast throws ClassCastException if the injected settings object is not an
        // AccountRepository2.
        val account = (settingRepository as AccountRepository2)
        val clickId = account.clickId
        // With a null or empty click id the job ends as success, so it is not retried.
        if (clickId.isNullOrEmpty()) {
            return Single.just(Result.success())
        }

        return DaoHolder.orderDao.getOrdersForPostBack()
            .subscribeOn(Schedulers.io()).toObservable()
            .flatMapIterable {
                return@flatMapIterable it
            }
            .flatMap {
                sendOrder(clickId, it).toObservable()
            }
            .toList().flatMap {
                return@flatMap Single.just(Result.success())
            }.onErrorResumeNext {
                return@onErrorResumeNext Single.just(Result.retry())
            }
            .subscribeOn(Schedulers.io())
    }

    // Sends the postback; the order is marked as sent only when the server answers 200.
    private fun sendOrder(clickId: String, order: OrderEntity): Single<Int> {
        val orderBinom = Order(order)
        return (mRemoteRepository.trackPaymentEventPostback(clickId, orderBinom.originalAmount.toString()) as Single<*>)
            .map {
                return@map (it as ApiResponse<*>).code()
            }
            .onErrorResumeNext {
                // A failed call becomes 400, so one bad order neither aborts the batch nor
                // triggers a retry.
                return@onErrorResumeNext Single.just(400)
            }
            .flatMap {
                // For example, 200 runs markAsSend and then emits 200, while 500 is emitted as is
                // and the order stays unmarked.
                return@flatMap if (it == 200) DaoHolder.orderDao.markAsSend(order.orderId).subscribeOn(Schedulers.io()).toSingleDefault(it) else Single.just(it)
            }
    }
}
