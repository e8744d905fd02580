package com.free.vpn.proxy.hotspot

/** What a cancelled billing wait does: nothing beyond the cancellation itself. */
enum class CancellationCallbacks : (Throwable?) -> Unit {
    DEFAULT;

    override fun invoke(cause: Throwable?) {}
}
