package com.free.vpn.proxy.hotspot.domain.account

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.schedulers.Schedulers
import com.free.vpn.proxy.hotspot.SchedulerHolder
import com.free.vpn.proxy.hotspot.SubscriptionChecker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single

@HiltWorker
class SubscriptionCheckWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    private val checker: SubscriptionChecker,
) : RxWorker(context, params) {

    /**
     * The checked account is stored, as the main screen's check does, and any successful check maps
     * to success. An error from check() reaches RxWorker as an error, which fails the run.
     */
    override fun createWork(): Single<Result> = checker.check()
        .flatMap { checker.update(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(SchedulerHolder.getMainScheduler())
        .flatMap { Single.just(Result.success()) }

    companion object
}
