/*
 * Builds the delete-account Single the same way as the other operators here. ConditionalSingle
 * gets a callback from AccountRepositoryDeleteUser21, and errors go to DeleteUserRetryHandler,
 * with both holding one counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountResponse
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class DeleteUserSingleOperator(private val tryCounter: AtomicInteger) :
    (Single<DeleteAccountResponse>) -> SingleSource<DeleteAccountResponse> {

    override fun invoke(source: Single<DeleteAccountResponse>): SingleSource<DeleteAccountResponse> {
        val resetCounter = AccountRepositoryDeleteUser21(tryCounter)
        val single: Single<DeleteAccountResponse> = ConditionalSingle(source, { resetCounter(it) }, 2)
        val retryHandler = DeleteUserRetryHandler(tryCounter)
        // retryWhen resubscribes to single whenever the handler emits an item.
        return single.retryWhen { retryHandler(it) }
    }
}
