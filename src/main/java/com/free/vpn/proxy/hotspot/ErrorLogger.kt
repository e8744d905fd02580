package com.free.vpn.proxy.hotspot

/**
 * Logs caught failures as errors through the app's log forest.
 */
object ErrorLogger {
    @JvmStatic
    fun log(t: Throwable) = AppLogger.logError(t)

    @JvmStatic
    fun log(message: String) = AppLogger.error(message)
}
