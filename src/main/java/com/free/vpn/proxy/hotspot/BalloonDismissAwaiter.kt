/*
 * Shows the balloon for the given anchor, then suspends the caller until the balloon is dismissed,
 * running the dismiss callback just before resuming.
 */
package com.free.vpn.proxy.hotspot

import com.skydoves.balloon.Balloon
import kotlinx.coroutines.suspendCancellableCoroutine

class BalloonDismissAwaiter(
    private val balloon: Balloon,
    private val anchor: BalloonAnchor,
    private val dismissCallback: DismissCallback,
) {

    suspend fun await() = suspendCancellableCoroutine<Unit> { cont ->
        balloon.show(anchor)

        balloon.setOnBalloonDismissListener {
            dismissCallback.onDismiss()

            cont.resume(Unit) {}
        }
    }
}
