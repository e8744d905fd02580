/*
 * Serves as an error fallback that ignores the throwable and requests the updates config from
 * domain again. It passes the flavor from IntentUtils, or an empty string when that is null.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

internal class RemoteRepositorySyncUpdatesConfig11(
    private val repository: RemoteRepository,
    private val domain: String
) : Function1<Throwable, SingleSource<ApiResponse<UpdateConfig>?>> {

    override fun invoke(it: Throwable): SingleSource<ApiResponse<UpdateConfig>?> {
        return repository.getUpdatesConfig(domain, IntentUtils.getFlavor() ?: "")
    }
}
