package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter

/**
 * Cross-fades a site row's buttons as the animated fraction goes from 0 to 1: kind 0 (into edit
 * mode) fades the save button in and edit/delete out, kind 1 (back to static mode) the reverse.
 */
class SiteHolderUpdateListener(
    private val holder: WebsitesAdapter.SiteHolder,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val saveAlpha = if (kind == 0) fraction else 1f - fraction
        holder.binding.btnSave.alpha = saveAlpha
        holder.binding.btnEdit.alpha = 1f - saveAlpha
        holder.binding.btnDelete.alpha = 1f - saveAlpha
    }
}
