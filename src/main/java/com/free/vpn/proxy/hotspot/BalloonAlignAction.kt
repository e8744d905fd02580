/*
 * Shows a Balloon popup next to an anchor view in one of several placements, picked by an integer
 * code, when run as a no-argument function such as a deferred callback.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.skydoves.balloon.Balloon

class BalloonAlignAction(
    val owner: Balloon,
    val popup: Balloon,
    val anchorView: View,
    val xOffset: Int,
    val yOffset: Int,
    val alignment: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (alignment) {
            0, 1, 2, 3, 4, 5 -> align()
            else -> align()
        }
    }

    /**
     * Maps alignment to a Balloon show call: 0 bottom, 1 end, 2 left, 3 right, 4 start, 5 top, and
     * any other value, for example 6 or -1, drops down below the anchor. Every branch checks owner
     * first, so a run that comes after owner is destroyed shows nothing.
     */
    fun align() {
        when (alignment) {
            0 -> {
                if (!owner.destroyed) {
                    popup.showAlignBottom(anchorView, xOffset, yOffset)
                }
            }
            1 -> {
                if (!owner.destroyed) {
                    popup.showAlignEnd(anchorView, xOffset, yOffset)
                }
            }
            2 -> {
                if (!owner.destroyed) {
                    popup.showAlignLeft(anchorView, xOffset, yOffset)
                }
            }
            3 -> {
                if (!owner.destroyed) {
                    popup.showAlignRight(anchorView, xOffset, yOffset)
                }
            }
            4 -> {
                if (!owner.destroyed) {
                    popup.showAlignStart(anchorView, xOffset, yOffset)
                }
            }
            5 -> {
                if (!owner.destroyed) {
                    popup.showAlignTop(anchorView, xOffset, yOffset)
                }
            }
            else -> {
                if (!owner.destroyed) {
                    popup.showAsDropDown(anchorView, xOffset, yOffset)
                }
            }
        }
    }
}
