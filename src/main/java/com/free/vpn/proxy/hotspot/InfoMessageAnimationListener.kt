/*
 * Shows the info message of a BoostStateView as soon as an animation starts. It sets the text, a
 * warning or error background, a matching text colour and a click listener. The end, cancel and
 * repeat callbacks are empty, so they leave the message as it is.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator

import androidx.core.view.isVisible

import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView

class InfoMessageAnimationListener(
    private val view: BoostStateView,
    private val isWarning: Boolean,
    private val message: String,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        with(view.binding.infoMessage) {
            isVisible = true

            background =
                if (isWarning) {
                    ViewUtils2.drawableOf(com.free.vpn.proxy.hotspot.R.drawable.ic_warning, context)
                } else {
                    ViewUtils2.drawableOf(com.free.vpn.proxy.hotspot.R.drawable.ic_error, context)
                }
            text = message
            // The click listener receives both the state view and this message view.
            setOnClickListener(InfoClickListener(view, this))
            setTextColor(
                ContextUtils.colorOf(
                    when {
                        // A warning gets sand500 and anything else gets orange500, matching the
                        // ic_warning or ic_error background chosen above.
                        isWarning -> R.color.sand500
                        else -> R.color.orange500
                    },
                    context,
                ),
            )
            view.binding.infoMessage.isVisible = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
