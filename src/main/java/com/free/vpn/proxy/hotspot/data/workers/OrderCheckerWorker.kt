/*
 * Rx worker that loads unpaid orders from orderDao and passes each one through IProcessingManager,
 * which looks up its payments and then updates it. The chain always completes with success. In
 * doFinally it re-enqueues itself five minutes later, so the schedule is a self-renewing chain of
 * one-time requests rather than a periodic job. A flag shared across the stream decides whether
 * OrderPostBackWorker is started.
 */
package com.free.vpn.proxy.hotspot.data.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.DaoHolder
import com.free.vpn.proxy.hotspot.OrderEntity
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.domain.feature.billing.AmountCalculator
import com.free.vpn.proxy.hotspot.domain.feature.billing.IProcessingManager
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * This worker gets the unpaid orders from the local database and checks them.
 * Afterwards it schedules itself again and, if needed, starts a POSTBACK to Binom.
 */
@HiltWorker
class OrderCheckerWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    val settingRepository: AppSettings,
    val processingManager: IProcessingManager,
    val settingsStore: AppConfigStore,
) : RxWorker(context, params) {

    @SuppressLint("CheckResult")
    override fun createWork(): Single<Result> {

        // The currency multipliers of the loaded billing config (none until it loads).
        val opsManager = AmountCalculator { settingsStore.billingConfig?.currencyMultipliers.orEmpty() }
        // This mutable box lets the flatMapSingle lambda set a flag that doFinally reads
        // afterwards. It starts false and is only ever set to true.
        val shouldTrackToBinom: Ref.BooleanRef = Ref.BooleanRef()
        val orderDAO = DaoHolder.orderDao

        return orderDAO.getNotPayedOrders()
            .subscribeOn(Schedulers.io())
            .map { orders -> orders.filterNotNull() }
            .flattenAsObservable { orders -> orders }
            .flatMapSingle { order: OrderEntity ->
                if (order.status != "NOTPAY") {
                    // An order whose status is anything but the exact string "NOTPAY" marks the
                    // run for a postback, even if its update later fails.
                    shouldTrackToBinom.element = true
                }
                // The order is wrapped as an Order, priced with opsManager's currency multipliers,
                // and then updated. flatMapSingle may run these updates concurrently, so they can
                // finish in any order.
                processingManager.updateOrder(processingManager.getMonetizelyPayments(Order(order), opsManager))
            }
            .toList()
            .flatMap { Single.just(Result.success()) }
            .onErrorResumeNext { Single.just(Result.success()) }
            .doFinally {
                // This runs on success, error and disposal alike, so every run queues the next one
                // five minutes later.
                schedule(context, 5L)
                if (shouldTrackToBinom.element) {
                    // send a POSTBACK event to Binom
                    OrderPostBackWorker.start(context)
                }
            }
    }

    companion object {

        const val TAG = "OrderCheckerWorker: "

        /**
         * This uses a plain enqueue, not unique work, so each call adds one more independent
         * request.
         */
        fun schedule(context: Context, delayMinutes: Long) {
            val request = OneTimeWorkRequestBuilder<OrderCheckerWorker>()
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }

    }

}
