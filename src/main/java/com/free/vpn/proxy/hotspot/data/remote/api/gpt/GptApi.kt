/*
 * Declares a suspending Retrofit POST that sends a GptRequest body to a caller-given URL and wraps
 * the reply in ApiResponse.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.gpt

import com.free.vpn.proxy.hotspot.ApiResponse
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.Url
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import com.free.vpn.proxy.hotspot.data.model.gpt.GptResponse

interface GptApi {
    @POST
    suspend fun gptRequest(
        @Url url: String,
        @Body requestBody: GptRequest,
    ): ApiResponse<GptResponse>

    companion object {
        // A relative path: passed as url, it resolves against the Retrofit base URL.
        const val DEFAULT_GPT_ENDPOINT = "/v1/chat/completions"
    }
}
