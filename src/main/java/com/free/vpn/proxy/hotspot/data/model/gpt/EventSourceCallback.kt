/*
 * Adapts OkHttp's server-sent-events listener to three lambdas, so callers handle a stream without
 * subclassing. Each override forwards to its lambda, onEvent passes only the data payload and
 * drops id and type, and onOpen keeps the base class's default.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class EventSourceCallback(
    val onEvent: (String) -> Unit,
    val onFailure: (Throwable?, Response?) -> Unit,
    val onClosed: () -> Unit
) : EventSourceListener() {

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        onClosed.invoke()
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        onEvent.invoke(data)
    }

    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?
    ) {
        onFailure.invoke(t, response)
    }
}
