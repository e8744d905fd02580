package com.free.vpn.proxy.hotspot

import timber.log.Timber

object RxErrorHandlers {
    /** Logs a stream's error; the subscriber then ends. */
    @JvmField
    val DEFAULT: (Any?) -> Unit = { error -> Timber.e(error as Throwable) }
}
