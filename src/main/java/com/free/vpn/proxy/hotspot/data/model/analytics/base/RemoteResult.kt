/*
 * Result of a remote call: Success wraps a value, and Error holds a code that defaults to 0 and an
 * optional message.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.base

sealed class RemoteResult<out T> {
    data class Success<T>(
        val value: T,
    ) : RemoteResult<T>()

    data class Error(
        val code: Int = 0,
        val message: String? = null,
    ) : RemoteResult<Nothing>()
}
