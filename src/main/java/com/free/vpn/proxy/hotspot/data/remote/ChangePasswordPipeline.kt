/*
 * Wraps a change-password account request so that a delivered account clears the shared try
 * counter, while each failure goes to a retry rule that reads that counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.h74
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class ChangePasswordPipeline(private val tryCounter: AtomicInteger): (Single<Account>) -> h74 {
    /**
     * Both the reset step and the retry step get the same counter instance, so a success starts
     * the host count again for later failures.
     */
    override fun invoke(source: Single<Account>): h74 =
            ConditionalSingle(source, LambdaAdapter(ChangePasswordResetCounter(tryCounter), 4), 2)
                    .retryWhen(LambdaAdapter(ChangePasswordRetryTransform(tryCounter), 8))
}
