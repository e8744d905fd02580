/*
 * Wraps a promo-code Single so that failures are retried through PromoCodeRetryMapper, with
 * PromoCodeCounterReset given the same counter that the retry chain raises.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.PromoCodeCheckResponse
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class PromoCodeMapper(private val tryCounter: AtomicInteger) :
    (Single<PromoCodeCheckResponse>) -> SingleSource<PromoCodeCheckResponse> {

    /**
     * Counter state is shared, so a PromoCodeMapper must not share its AtomicInteger with an
     * unrelated request stream.
     */
    override fun invoke(source: Single<PromoCodeCheckResponse>) =
        ConditionalSingle(source, PromoCodeCounterReset(tryCounter), 2)
            .retryWhen(PromoCodeRetryMapper(tryCounter))
}
