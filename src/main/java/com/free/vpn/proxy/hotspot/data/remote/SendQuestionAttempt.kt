/*
 * Sends one chat-completion request to the domain at a given index and logs the outcome through
 * logApiEndpointRequestEnd. The URL joins the normalized domain to the completions path, and the
 * send runs inside runCatchingSuspend. Since a Result is either a success or carries an exception,
 * each call writes exactly one log entry. Durations are measured from an AtomicLong start time
 * owned by the caller.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.concatThree
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import com.free.vpn.proxy.hotspot.data.model.gpt.GptResponse
import com.free.vpn.proxy.hotspot.errorDescription
import com.free.vpn.proxy.hotspot.hasSuffix
import com.free.vpn.proxy.hotspot.lastElement
import com.free.vpn.proxy.hotspot.logApiEndpointRequestEnd
import com.free.vpn.proxy.hotspot.normalized
import com.free.vpn.proxy.hotspot.nullSafe
import com.free.vpn.proxy.hotspot.toJson
import java.util.concurrent.atomic.AtomicLong

internal class SendQuestionAttempt(
    private val domains: List<String>,
    private val request: GptRequest,
    private val repository: ChatGPTRepository,
    private val startTime: AtomicLong,
){
    suspend fun attempt(it: Int): Result<GptResponse> {
        // The index must be within domains; an out-of-range value throws here, before
        // runCatchingSuspend, so it never becomes a failed Result.
        val currentDomain = domains[it].normalized()
        // A slash is added only when the domain lacks a trailing one, so both forms yield a single
        // slash before v1/chat/completions.
        val fullUrl = concatThree(
            currentDomain,
            if (currentDomain.hasSuffix("/", false)) "" else "/",
            "v1/chat/completions"
        )

        // Shortened, non-streaming copy of the request used only for logging
        val myReqPreview = GptRequest(request.model, false, listOf(lastElement(request.messages)))
        val myReqPreviewJson = myReqPreview.toJson(isPretty = false)
        // Sends the full request, not the shortened preview.
        val result = DimensionUtils.runCatchingSuspend { sendGptRequest(repository, fullUrl, request) }
        if (result.isSuccess) {
            // Even on success, the serialized response and any errorBody message are logged, so an
            // errorBody inside a successful Result is recorded under SUCCESS.
            logApiEndpointRequestEnd(
                apiDomain = currentDomain,
                internalApiType = InternalApiType.GPT_REQUESTS,
                apiEndpointType = InternalApiEndpointType.GptMessageRequest,
                result = InternalApiResult.SUCCESS,
                requestBodyPreview = myReqPreviewJson,
                responseBodyPreviewIfFailed = result.getOrThrow().toJson(isPretty = false),
                errorMessage = result.getOrThrow().errorBody?.errorMessage.nullSafe(),
                durationMs = System.currentTimeMillis() - startTime.get()
            )
        }

        // Reached only when the send failed; the error entry has no response, so its preview is
        // the literal "null".
        val error = result.exceptionOrNull()
        if (error != null) {
            logApiEndpointRequestEnd(
                apiDomain = currentDomain,
                internalApiType = InternalApiType.GPT_REQUESTS,
                apiEndpointType = InternalApiEndpointType.GptMessageRequest,
                result = InternalApiResult.ERROR,
                requestBodyPreview = myReqPreviewJson,
                responseBodyPreviewIfFailed = "null",
                errorMessage = error.errorDescription(),
                durationMs = System.currentTimeMillis() - startTime.get()
            )
        }

        return result
    }
}
