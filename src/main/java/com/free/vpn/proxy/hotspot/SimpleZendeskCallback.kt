package com.free.vpn.proxy.hotspot

import com.zendesk.service.ZendeskCallback

/** A Zendesk callback over two functions: the result, or the error. */
class SimpleZendeskCallback<T>(
    private val onResult: (T) -> Unit,
    private val onFailure: (Any?) -> Unit,
) : ZendeskCallback<T>() {
    override fun onSuccess(result: T) = onResult(result)

    override fun onError(error: Any?) = onFailure(error)
}
