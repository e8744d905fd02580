/*
 * Unwraps an ApiResponse to its DomainsConfig body, which is null when the response carries none.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig

internal object SyncAccountApiDomainsMapLambda : Function1<ApiResponse<DomainsConfig>, DomainsConfig?> {
    override fun invoke(it: ApiResponse<DomainsConfig>): DomainsConfig? = it.body()
}
