/*
 * Maps a metric domains response to its body, returned as a nullable DomainsConfig for the next
 * step to unwrap.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig

internal object RemoteRepositorySyncMetricApiDomains13 : Function1<ApiResponse<DomainsConfig>, DomainsConfig?> {

    override fun invoke(resp: ApiResponse<DomainsConfig>): DomainsConfig? {
        return resp.body()
    }
}
