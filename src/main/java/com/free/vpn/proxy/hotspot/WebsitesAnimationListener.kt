/*
 * Animator listener that repositions the websites list as the dialog's input field is shown or
 * hidden. Variant 0 acts only when an animation ends, and any other variant acts only when one
 * starts. Both branch on dialog.inputShown as it stands when the callback fires.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.free.vpn.proxy.hotspot.databinding.DialogWebsitesBinding
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog

class WebsitesAnimationListener(val dialog: WebsitesDialog, val binding: DialogWebsitesBinding, val variant: Int) :
    Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (variant) {
            0 -> {
                if (!dialog.inputShown) {
                    binding.sitesList.apply {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // The margin is 16dp minus 70dp, which is -54dp. The list stays
                            // anchored below the input but shifts up 54dp over the input's area.
                            topMargin = 16.dp - 70.dp
                            topToBottom = R.id.input
                            // Reassigning layoutParams makes the view apply the changed margin and
                            // constraint.
                            layoutParams = this
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        when (variant) {
            0 -> {}
            else -> {
                // Showing: focus and the keyboard go to the input, and the list returns to a 16dp
                // gap below it.
                if (dialog.inputShown) {
                    dialog.vb.input.requestFocus()
                    ViewUtils2.showKeyboard(dialog.vb.input)
                    binding.sitesList.apply {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin = 16.dp
                            topToBottom = R.id.input
                            layoutParams = this
                        }
                    }
                } else {
                    // Hiding clears the text and focus before dismissing the keyboard; the list
                    // layout is not changed on this branch.
                    dialog.vb.input.setText("")
                    dialog.vb.input.clearFocus()
                    ViewUtils2.hideKeyboard(dialog.vb.input)
                }
            }
        }
    }
}
