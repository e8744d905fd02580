/*
 * Bundles a repository, URL and GptRequest so that invoking it later sends that request through
 * the repository's gptApi and returns the ApiResponse.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import com.free.vpn.proxy.hotspot.data.model.gpt.GptResponse

class GptRequestCall(private val repository: ChatGPTRepository, private val requestUrl: String, private val request: GptRequest) {
    suspend operator fun invoke(): ApiResponse<GptResponse> {
        return repository.gptApi.gptRequest(requestUrl, request)
    }
}
