/*
 * Wraps a confirmation-code Single so that ConditionalSingle gets a callback that zeroes the
 * counter and failures go to ConfirmationCodeRetryHandler. Both share one AtomicInteger, so after
 * a reset, later failures count from zero again.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.PhoneNumberConfirmationResponse
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class ConfirmationCodeSingleOperator(private val tryCounter: AtomicInteger) :
    (Single<PhoneNumberConfirmationResponse>) -> SingleSource<PhoneNumberConfirmationResponse> {

    override fun invoke(source: Single<PhoneNumberConfirmationResponse>): SingleSource<PhoneNumberConfirmationResponse> {
        val resetCounter = ConfirmationCodeResetCounter(tryCounter)
        val single: Single<PhoneNumberConfirmationResponse> = ConditionalSingle(source, { resetCounter(it) }, 2)
        val retryHandler = ConfirmationCodeRetryHandler(tryCounter)
        // Each item the handler emits makes retryWhen resubscribe, which runs source again.
        return single.retryWhen { retryHandler(it) }
    }
}
