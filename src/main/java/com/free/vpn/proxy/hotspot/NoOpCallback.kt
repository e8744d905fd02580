/*
 * Callback that ignores its input and returns null.
 */
package com.free.vpn.proxy.hotspot

class NoOpCallback : Function1<CallbackInput, Any?> {

    override fun invoke(ignored: CallbackInput): Any? {
        return null
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        init {
            NoOpCallback()
        }
    }
}
