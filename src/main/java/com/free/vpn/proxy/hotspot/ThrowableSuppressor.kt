/*
 * Attaches exception as suppressed to cause through a reflected addSuppressed method, and does
 * nothing when that method is unavailable.
 */
package com.free.vpn.proxy.hotspot

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableReflection.addSuppressedMethod?.let { addSuppressed ->
            addSuppressed.invoke(cause, exception)
        }
    }
}
