/*
 * Enqueues a one-time WorkManager job that runs SubscriptionCheckWorker once the device has a
 * network connection.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker

import java.util.concurrent.TimeUnit

object SubscriptionCheckScheduler {
    fun scheduleSubscriptionCheck(context: Context) {
        // The tag also serves as the unique work name, so a package named a.b gives
        // a.b.sbs.check.im.
        val tag = context.packageName + ".sbs.check.im"
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val workRequestBuilder = OneTimeWorkRequest.Builder(SubscriptionCheckWorker::class.java)
                .addTag(tag)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
        val workRequest = workRequestBuilder.build()

        // REPLACE cancels any pending or running check with the same name before enqueuing this
        // one, so repeated calls leave a single check.
        WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest)
    }
}
