package com.free.vpn.proxy.hotspot.domain.feature

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.data.workers.workerParams
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.BinomInstallPostbackWorker
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The install postback waits for a click id: without one, the run ends and another is queued 10 minutes later. */
@RunWith(RobolectricTestRunner::class)
class BinomInstallPostbackWorkerTest {

    @Test
    fun noClickIdQueuesAnotherTry() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Queued work is kept, never run, so only the queue can be read back.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { }.build())
        val name = app.packageName + ".install.postback"
        // Start-up has queued the first try already; this test starts from an empty queue.
        WorkManager.getInstance(app).cancelUniqueWork(name).result.get()
        WorkManager.getInstance(app).pruneWork().result.get()
        val noCalls = Proxy.newProxyInstance(PaymentApi::class.java.classLoader, arrayOf(PaymentApi::class.java)) { _, method, _ ->
            throw AssertionError("no postback without a click id: " + method.name)
        } as PaymentApi

        val result = BinomInstallPostbackWorker(app, workerParams(), AccountRepository2(app), noCalls).createWork().blockingGet()

        assertEquals(ListenableWorker.Result.success(), result)
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        assertEquals(TimeUnit.MINUTES.toMillis(10), queued.initialDelayMillis)
    }
}
