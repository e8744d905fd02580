/*
 * Callback that takes no arguments and applies the action to the sub balloon only while the outer
 * balloon is not destroyed.
 */
package com.free.vpn.proxy.hotspot

import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Lambda

class GuardedBalloonCallback(
    private val balloon: Balloon,
    private val action: Function1<Balloon, Unit>,
    private val subBalloon: Balloon
) : Lambda(0), Function0<Unit> {

    override fun invoke() {
        if (!balloon.destroyed) {
            action.invoke(subBalloon)
        }
    }


}
