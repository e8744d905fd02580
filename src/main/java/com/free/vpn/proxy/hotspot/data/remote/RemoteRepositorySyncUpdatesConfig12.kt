/*
 * Ignores the incoming error and requests the updates config from domain again. Unlike
 * RemoteRepositorySyncUpdatesConfig11, which reads the flavor on each call, it uses the flavor
 * fixed at construction.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

internal class RemoteRepositorySyncUpdatesConfig12(
    private val repository: RemoteRepository,
    private val domain: String,
    private val flavor: String
) : Function1<Throwable, SingleSource<ApiResponse<UpdateConfig>?>> {

    override fun invoke(it: Throwable): SingleSource<ApiResponse<UpdateConfig>?> {
        return repository.getUpdatesConfig(domain, flavor)
    }
}
