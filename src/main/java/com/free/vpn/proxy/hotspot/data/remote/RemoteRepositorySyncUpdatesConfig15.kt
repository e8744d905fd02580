/*
 * Unwraps an updates config response into its body, returned as a nullable UpdateConfig for the
 * next step in the chain.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

internal object RemoteRepositorySyncUpdatesConfig15 : Function1<ApiResponse<UpdateConfig>, UpdateConfig?> {

    override fun invoke(body: ApiResponse<UpdateConfig>): UpdateConfig? {
        return body.body()
    }
}
