package com.free.vpn.proxy.hotspot.data.remote.api.analytics

import com.free.vpn.proxy.hotspot.ApiResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Sends one batch of analytics events (a JSON string) to the given collector url. */
interface AnalyticsApi {
    @POST
    suspend fun trackEvent(@Url url: String, @Body body: String): ApiResponse<ResponseBody>
}
