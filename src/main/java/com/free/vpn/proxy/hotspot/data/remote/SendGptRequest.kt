package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import com.free.vpn.proxy.hotspot.data.model.gpt.GptResponse
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * Sends one non-streaming GPT request to url. An error answer's body is read as a GptResponse
 * (its "error" object becomes errorBody); an error answer without a body throws HttpException.
 */
internal suspend fun sendGptRequest(
    repository: ChatGPTRepository,
    url: String,
    request: GptRequest,
): GptResponse {
    val response = GptRequestCall(repository, url, request)()
    response.body()?.let { return it }
    val errorJson = response.errorBody()?.string() ?: throw HttpException(response)
    return Gson().fromJson(errorJson, GptResponse::class.java) ?: throw HttpException(response)
}
