/*
 * Hands each index supplied by DimensionUtils.retryIndexed, bounded by the domain count, to a new
 * SendQuestionAttempt and returns the resulting Result.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import com.free.vpn.proxy.hotspot.data.model.gpt.GptResponse
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope

internal class SendQuestionBlock(
    private val domains: List<String>,
    private val request: GptRequest,
    private val repository: ChatGPTRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<GptResponse> {
        var currentTimestamp = System.currentTimeMillis()
        // One start time is shared by every attempt of an invocation, so later attempts log
        // durations that include earlier ones.
        val timestamp = AtomicLong(currentTimestamp)
        // Tries the domains one by one until an attempt succeeds
        return DimensionUtils.retryIndexed(domains.size, attempt = {
            SendQuestionAttempt(domains, request, repository, timestamp).attempt(it)
        })
    }
}
