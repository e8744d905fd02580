package com.free.vpn.proxy.hotspot

import java.util.concurrent.TimeUnit

/** A timeout that never times out. */
class NoOpTimeout : BaseTimeout() {
    override fun deadlineNanoTime(nanoTime: Long) = this

    override fun throwIfReached() {
    }

    /**
     * Setters return this unchanged, so no deadline or timeout ever takes effect.
     */
    override fun timeout(timeout: Long, unit: TimeUnit) = this
}
