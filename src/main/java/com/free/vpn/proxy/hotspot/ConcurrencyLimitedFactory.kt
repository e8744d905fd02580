/*
 * Creates MutexHolder sessions that all share one Semaphore with concurrentWorkerThreads permits,
 * which bounds how many sessions can hold a permit at once.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.sync.Semaphore

internal class ConcurrencyLimitedFactory(
    concurrentWorkerThreads: Int,
    private val owner: PerformanceMode,
) : DecoderFactory {
    private val mutex = Semaphore(concurrentWorkerThreads)

    override fun createSession(
        key: CacheKey,
        request: ImageRequest,
        registry: ComponentRegistry,
    ): SuspendAction2 = MutexHolder(key.owner, request, mutex, owner)

    /**
     * Any two instances are equal regardless of permit count or owner, and hashCode matches this
     * by using the class's hash.
     */
    override fun equals(other: Any?): Boolean = other is ConcurrencyLimitedFactory

    override fun hashCode() = ConcurrencyLimitedFactory::class.hashCode()
}
