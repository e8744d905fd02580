package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.concatThree
import com.free.vpn.proxy.hotspot.data.model.gpt.EventSourceCallback
import com.free.vpn.proxy.hotspot.data.model.gpt.GPTException
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import com.free.vpn.proxy.hotspot.messageOf
import com.free.vpn.proxy.hotspot.normalizeDomain
import com.free.vpn.proxy.hotspot.toJson
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Produces Result<String> emissions from a streaming GPT request, forwarding successful message content
 * and propagating failures. Emits failure(GPTException) on streaming errors and closes the channel when
 * the stream finishes, cancelling the underlying EventSource when the producer is closed.
 *
 * @param repository The ChatGPTRepository providing the GPT config and the EventSource factory.
 * @param request The GPT request payload to execute and stream messages for.
 */
internal suspend fun ProducerScope<Result<String>>.pRunRequsetProducer(
    repository: ChatGPTRepository,
    request: GptRequest,
) {
    val lastEventTime = AtomicLong(System.currentTimeMillis())
    // Only the first configured domain is used; an empty domains list makes first() throw
    // NoSuchElementException.
    val domain = repository.getGptConfig().domains.first().normalizeDomain()
    val url = domain
            .concatThree(if (domain.endsWith("/")) "" else "/", "v1/chat/completions")

    val sourceRequest = Request.Builder()
        .header("Content-Type", "application/json")
        .url(url)
        .post(
            request.toJson(false).toRequestBody()
        )
        .build()


    // trySend never suspends inside these callbacks, and a failure result does not close the
    // channel; only onComplete closes it.
    val source = repository.eventSourcesFactory.newEventSource(
        request = sourceRequest,
        listener = EventSourceCallback(
            onEvent = { message: String ->
                trySend(Result.success(message))
            },
            onFailure = { t, response ->
                AppLogger.log("GptException: ${t?.messageOf()}, code: ${response?.code}, msg: ${response?.message}")
                trySend(
                    Result.failure(
                        GPTException(
                            errorCode = response?.code,
                            errorMessage = t?.messageOf(),
                        )
                    )
                )
            },
            onClosed = {
                close()
            }
        ),
    )

    // The producer stays suspended until the channel closes, from onComplete or a cancelled
    // collector, and then cancels the EventSource to stop the HTTP stream.
    awaitClose {
        source.cancel()
    }
}
