/*
 * Runs the stored image request handler inside runInterruptible, so cancelling the coroutine
 * interrupts the thread running it; the call returns Unit.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.runInterruptible

class InterruptibleTask(
    private val source: InputSource,
    private val handler: ImageRequest) : SuspendAction2 {
    val interruptible: Boolean = true

    override suspend operator fun invoke() = runInterruptible {
        handler()
        Unit
    }
}
