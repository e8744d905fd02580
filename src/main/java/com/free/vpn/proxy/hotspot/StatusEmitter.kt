/*
 * A Callable run once per status try. It reads the current try index from the shared counter,
 * finds the provider whose processing type matches that entity, and returns that provider's status
 * Single.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

/** Status request of one try: the entity at tryPosition asks its provider for the order's status. */
class StatusEmitter(
    private val entities: List<ProcessingEntity>,
    private val tryPosition: AtomicInteger,
    private val service: ProcessingManagerImpl,
    private val order: Order,
    private val isPoll: Boolean,
) : Callable<Single<Any>?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Single<Any>? {
        // The counter is read at call time, so any advance made between tries is picked up. An
        // index past the end of the list throws.
        val entity = entities[tryPosition.get()]
        val provider = service.providers.find { entity.processingType.matches(it.processing) }
        // When no provider matches, the result is null, not a Single.
        return provider?.requestOrderStatus(entity, order, isPoll) as Single<Any>?
    }
}
