package com.free.vpn.proxy.hotspot

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Helpers the retry chains and the JSON readers share: the error a retry chain ends with once
 * every endpoint was tried, and the ordinal of a peeked token.
 */
object ComposeUtils {

    /**
     * The error that ends a retry chain after its last endpoint failed: the try counter goes back
     * to [resetTo] at once, so the next request starts again at the first endpoint, and the
     * returned callable hands the chain [error]. [site] tells the call sites apart. As
     * composeRetryScalarResult (RetryHelper.kt, left out) does, with a plain callable in place of
     * the remote part's ErrorDispatcher (the error supplier of each retry chain).
     */
    @JvmStatic
    fun transientErrorResult(tryCounter: AtomicInteger, resetTo: Int, site: Int, error: Throwable): Callable<Throwable> {
        tryCounter.lazySet(resetTo)
        return Callable { error }
    }

    @JvmStatic
    fun errorSupplier(tryCounter: AtomicInteger, resetTo: Int, site: Int, error: Throwable): Callable<Throwable> =
        transientErrorResult(tryCounter, resetTo, site, error)

    @JvmStatic
    fun errorSource(tryCounter: AtomicInteger, resetTo: Int, site: Int, error: Throwable): Callable<Throwable> =
        transientErrorResult(tryCounter, resetTo, site, error)

    @JvmStatic
    fun callableOf(tryCounter: AtomicInteger, resetTo: Int, site: Int, error: Throwable): Callable<Throwable> =
        transientErrorResult(tryCounter, resetTo, site, error)

    /**
     * A token kind stored as its ordinal plus one (0 stands for none) back to its ordinal;
     * 0 throws NullPointerException.
     */
    @JvmStatic
    fun decrementChecked(value: Int): Int {
        if (value == 0) throw NullPointerException()
        return value - 1
    }
}

/** The top-level form some retry handlers call. */
fun transientErrorResult(tryCounter: AtomicInteger, resetTo: Int, site: Int, error: Throwable): Callable<Throwable> =
    ComposeUtils.transientErrorResult(tryCounter, resetTo, site, error)
