package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Sends a GPT request through the repository and forwards each response chunk to a callback.
 *
 * Collects the streaming Result<String> from repository.runRequest(request), restarting the
 * timeout job on every emission, forwards successful chunks to `onChunk`, and re-throws the
 * exception of a failed result.
 *
 * @param timeOutJob A reference to a Job used as a timeout guard; this job is assigned and cancelled within this function.
 * @param timeOutJobBlock A factory that given a CoroutineScope returns the timeout Job to be assigned to `timeOutJob`.
 * @param request The GptRequest to send to the repository for processing.
 * @param onChunk Invoked for each successful response chunk.
 */
internal suspend fun CoroutineScope.pSendBatchBodyBlock(
    repository: ChatGPTRepository,
    request: GptRequest,
    timeOutJob: Ref.ObjectRef<Job?>,
    timeOutJobBlock: CoroutineScope.() -> Job,
    onChunk: suspend (String) -> Unit
) {
    // The timer starts before the request, so a stream that never emits still times out.
    timeOutJob.element = timeOutJobBlock()
    repository.runRequest(
        request = request,
    ).collect { result ->
        timeOutJob.element?.cancel()
        // Every emission restarts the timer, so the limit covers the gap between chunks, not the
        // whole response.
        timeOutJob.element = timeOutJobBlock()

        if (result.isSuccess) {
            onChunk(result.getOrThrow())
        }

        // Throwing ends collection and passes the failure on to the caller.
        result.exceptionOrNull()?.let { e ->
            throw e
        }
    }

    // Cancels the last timer so it cannot fire after the stream finishes normally.
    timeOutJob.element?.cancel()
}
