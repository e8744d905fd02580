/*
 * Creates an order through the loaded provider whose processing type matches the entity at the
 * shared tryPosition. The AtomicInteger's value at call time decides which entity is used.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

class ProviderOrderTask(
    @JvmField val entities: List<ProcessingEntity>,
    @JvmField val tryPosition: AtomicInteger,
    @JvmField val service: ProcessingManagerImpl,
    @JvmField val order: Order,
    @JvmField val payMethod: PayMethod
) : Callable<Single<Any>?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Single<Any>? {
        // An index outside entities throws IndexOutOfBoundsException.
        val entity = entities[tryPosition.get()]
        val loadedProvider = service.providers.find { entity.processingType.matches(it.processing) }
        // When no provider matches, the call returns null instead of a Single.
        return loadedProvider?.createOrder(entity, order, payMethod) as Single<Any>?
    }
}
