/*
 * Suspending block that executes the stored request on its ImageLoader and returns the result,
 * ignoring the scope.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope

class ViewModelLoadCoroutine(
    @JvmField val loader: ImageLoader,
    @JvmField val request: ImageRequest2
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return loader.execute(this.request)
    }
}
