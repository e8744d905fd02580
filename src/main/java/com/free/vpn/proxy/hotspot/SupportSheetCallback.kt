/*
 * Keeps the main screen's overlay in step with the support bottom sheet. The overlay is shown
 * unless the sheet is collapsed, its transparency follows the slide, and the slide offset is
 * passed to the support panel fragment. Reaching the expanded state is logged as a support click.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.core.view.isGone
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SupportAction
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SupportSheetCallback(
    private val activity: MainActivity,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val overlay = activity.vb.bottomSheetOverlay
        // Only the collapsed state hides it; every other state, such as dragging or settling,
        // leaves it visible.
        overlay.isGone = newState == BottomSheetBehavior.STATE_COLLAPSED
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            MetricManager.userActionEvent(SupportAction.SupportMainClicked)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The offset is used directly as alpha, running from 0 when collapsed to 1 when expanded;
        // if no panel fragment exists, forwarding is skipped.
        activity.vb.bottomSheetOverlay.alpha = slideOffset
        activity.supportPanelFragment?.onSlidingOffsetChanged(slideOffset)
    }
}
