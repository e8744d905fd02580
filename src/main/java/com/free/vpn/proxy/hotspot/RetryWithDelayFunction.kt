/*
 * Builds the pieces of an RxJava retry policy that share one attempt counter, choosing the piece
 * by kind. Kinds 0 and 1 reset the counter. Kind 2 maps an error to a delay on the first attempt
 * and passes the error on after that. Any other kind wraps a Flowable of errors with a kind-2
 * handler over the same counter.
 */
package com.free.vpn.proxy.hotspot

import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class RetryWithDelayFunction(
    private val afterSuccess: AtomicInteger,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        return when (this.kind) {
            // After a reset, the next error counts as the first attempt again.
            0 -> afterSuccess.lazySet(0)

            1 -> afterSuccess.lazySet(0)

            // Retries once after a 10 second delay, afterwards the error is passed on.
            2 -> {
                val error = value as Throwable
                // For example, after a reset the first error makes attempts 1 and takes the delay
                // branch; a second error before any reset makes it 2 and takes the else branch.
                val attempts = afterSuccess.incrementAndGet()
                if (attempts <= 1) {
                    val count = Flowable.d(1)
                    val unit = TimeUnit.SECONDS
                    val scheduler: Scheduler = Schedulers.background
                    Objects.requireNonNull(unit, "unit is null")
                    Objects.requireNonNull(scheduler, "scheduler is null")
                    ObservableDelay(count, maxOf(0L, 10L), unit, scheduler)
                } else {
                    CallableFlowable(ZipArchive2(error, 5), 1)
                }
            }

            else -> {
                (value as Flowable<*>).c(LambdaAdapter2(RetryWithDelayFunction(afterSuccess, 2), 21))
            }
        }
    }
}
