package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.h74

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicInteger

/**
 * Both the counter callback and the retry handler receive the same tryCounter, so success and
 * error paths act on one shared AtomicInteger.
 */
internal class SyncUpdatesConfigLambda(private val tryCounter: AtomicInteger, private val apiList: List<String>) : Function1<Single<UpdateConfig>, h74> {
    override fun invoke(source: Single<UpdateConfig>): h74 {
        val onConfig = RemoteRepositorySyncUpdatesConfig21(tryCounter)
        // Wraps the source so the counter callback runs on it, then retries the whole chain on errors.
        val single: Single<UpdateConfig> = ConditionalSingle(source, { onConfig(it) }, 2)
        val retryHandler = SyncUpdatesRetryLambda(tryCounter, apiList)
        return single.retryWhen { retryHandler(it) }
    }
}
