package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicInteger

/**
 * Retry rule of an order (kind 2) or status (kind 5) request: after a failure the request is
 * repeated with the next processing entity while one is left.
 */
class ResultCounter(
    private val tryPosition: AtomicInteger,
    private val entities: List<ProcessingEntity>,
    private val kind: Int,
) : Predicate<Throwable> {
    override fun test(t: Throwable): Boolean = tryPosition.incrementAndGet() < entities.size
}
