package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter

/**
 * Shows and hides a site row's views around the cross-fade: 0 (edit start) shows the save button
 * and makes the title editable, 1 (edit end) hides edit/delete; 2 (static start) shows edit/delete
 * and ends title editing, 3 (static end) hides the save button.
 */
class SiteHolderAnimatorListener(
    private val holder: WebsitesAdapter.SiteHolder,
    private val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        val vb = holder.binding
        when (kind) {
            0 -> {
                vb.btnSave.isVisible = true
                vb.siteTitle.isFocusableInTouchMode = true
                vb.siteTitle.requestFocus()
            }
            2 -> {
                vb.btnEdit.isVisible = true
                vb.btnDelete.isVisible = true
                vb.siteTitle.isFocusableInTouchMode = false
                vb.siteTitle.clearFocus()
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val vb = holder.binding
        when (kind) {
            1 -> {
                vb.btnEdit.isVisible = false
                vb.btnDelete.isVisible = false
            }
            3 -> vb.btnSave.isVisible = false
        }
    }
}
