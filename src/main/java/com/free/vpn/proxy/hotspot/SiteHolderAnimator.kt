/*
 * When invoked as a one-argument function, wires a ValueAnimator to a WebsitesAdapter site holder
 * and then starts it. Kind 0 attaches alpha listener mode 0 and row listener modes 0 and 1. Any
 * other kind uses alpha mode 1 and row modes 2 and 3. Listeners are added before start so that
 * they receive the first callbacks.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SiteHolderAnimator(
    private val holder: WebsitesAdapter.SiteHolder,
    private val kind: Int
) : Lambda<Unit>(1), Function1<ValueAnimator, Unit> {
    override fun invoke(animator: ValueAnimator) {
        animate(animator)
    }

    fun animate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                animator.addUpdateListener(SiteHolderAlphaListener(holder, 0))
                animator.addListener(SiteRowAnimationListener(holder, 0))
                animator.addListener(SiteRowAnimationListener(holder, 1))
                animator.start()
            }

            else -> {
                animator.addUpdateListener(SiteHolderAlphaListener(holder, 1))
                animator.addListener(SiteRowAnimationListener(holder, 2))
                animator.addListener(SiteRowAnimationListener(holder, 3))
                animator.start()
            }
        }
    }
}
