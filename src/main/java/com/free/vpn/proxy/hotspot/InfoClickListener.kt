package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView

/** A tap on the boost hint dismisses it: its display animation stops and the message hides. */
class InfoClickListener(
    private val view: BoostStateView,
    private val message: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.hintAnimator?.cancel()
        message.isVisible = false
    }
}
