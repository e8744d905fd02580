/*
 * Decides for each error whether to retry by incrementing the shared counter and comparing the
 * result with the number of entries in apiList.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class RemoteRepositorySyncMetricApiDomains221(
    private val tryCounter: AtomicInteger,
    private val apiList: List<String>
) : Function1<Throwable, Flowable<*>> {

    override fun invoke(err: Throwable): Flowable<*> {
        // With three entries in apiList and the counter at zero, the first two errors raise it to
        // 1 and 2 and retry. The third raises it to 3 and returns an ErrorFlowable instead.
        return if (tryCounter.incrementAndGet() < apiList.size) {
            Flowable.just(1)
        } else {
            val errorSupplier = ComposeUtils.transientErrorResult(tryCounter, 0, 20, err)
            ErrorFlowable(errorSupplier, 1)
        }
    }
}
