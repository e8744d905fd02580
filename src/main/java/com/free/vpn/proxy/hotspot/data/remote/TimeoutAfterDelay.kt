package com.free.vpn.proxy.hotspot.data.remote

import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay

/**
 * Waits for 60 seconds and then throws a TimeoutException.
 *
 * @throws TimeoutException when the 60-second delay elapses
 */
internal suspend fun pTimeOutBlock() {
    // 60_000 ms is 60 seconds; cancelling before then skips the throw.
    delay(60_000L)
    throw TimeoutException()
}
