package com.free.vpn.proxy.hotspot

import android.util.Log

/** Debug log of the remote layer: messages, errors and the requests it sends. */
object Logger6 {
    private const val TAG = "Remote"

    @JvmStatic
    fun log(message: Any?) {
        if (message is Throwable) Log.w(TAG, message) else Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logError(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    @JvmStatic
    fun logException(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    @JvmStatic
    fun logRequest(request: Any?) {
        Log.d(TAG, "request: $request")
    }
}
