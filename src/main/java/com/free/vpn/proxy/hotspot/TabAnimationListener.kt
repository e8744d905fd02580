/*
 * Animator listener that swaps backgrounds around a tab animation on a subscription fragment. At
 * the start it paints the local view with the VIP or main background, as isVipScreen decides, and
 * refreshes the view colors. At the end, if tabAnimation is still set, it hands that same drawable
 * to the activity's background delegate with FIT_XY scaling and clears the local view.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment

class TabAnimationListener(
    private val fragment: BaseSubscriptionFragment,
    private val backgroundView: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (fragment.tabAnimation != null) {
            val targetBg = if (fragment.isVipScreen())
                fragment.getVipBackgroundDrawableRes()
            else
                fragment.getMainBackgroundDrawableRes()

            // Nothing is sent when the activity or its delegate is null, but the view is still
            // cleared.
            fragment.mainActivity?.backgroundDelegate?.invoke(
                BooleanUtils.backgroundDrawable(fragment, targetBg),
                ImageView.ScaleType.FIT_XY
            )

            backgroundView.setBackground(null)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        val colorRes = if (fragment.isVipScreen())
            fragment.getVipBackgroundDrawableRes()
        else
            fragment.getMainBackgroundDrawableRes()

        backgroundView.background = BooleanUtils.backgroundDrawable(fragment, colorRes)
        fragment.setupViewsColors()
    }
}
