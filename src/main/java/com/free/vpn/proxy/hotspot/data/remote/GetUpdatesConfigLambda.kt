package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import io.reactivex.Single
import java.io.IOException

/**
 * Passes the response on when it carries a config, otherwise fails with an [IOException].
 */
internal object GetUpdatesConfigLambda :
    Function1<ApiResponse<UpdateConfig>, SingleSource<ApiResponse<UpdateConfig>>> {
    override fun invoke(raw: ApiResponse<UpdateConfig>): SingleSource<ApiResponse<UpdateConfig>> = when {
        // Only a null body triggers the error, and the whole response, not just its body, is
        // emitted downstream.
        raw.body() != null -> Single.just(raw)
        else -> Single.error(IOException("Not found by flavor!"))
    }
}
