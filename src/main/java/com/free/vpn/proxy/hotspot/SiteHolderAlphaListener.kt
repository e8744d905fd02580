/*
 * Crossfades a site row's edit button against its delete and save buttons while an animator runs,
 * driven by its Float value.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter.SiteHolder

class SiteHolderAlphaListener(
    private val holder: SiteHolder,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // Mode 0 fades edit out as delete and save fade in; e.g. value 0.25 gives edit 0.75 and
        // the others 0.25. Any other mode does the reverse.
        when (mode) {
            0 -> {
                holder.binding.btnEdit.alpha = 1f - value
                holder.binding.btnDelete.alpha = value
                holder.binding.btnSave.alpha = value
            }

            else -> {
                holder.binding.btnEdit.alpha = value
                holder.binding.btnDelete.alpha = 1f - value
                holder.binding.btnSave.alpha = 1f - value
            }
        }
    }
}
