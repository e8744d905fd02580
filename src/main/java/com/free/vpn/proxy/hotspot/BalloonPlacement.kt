package com.free.vpn.proxy.hotspot

import android.view.View
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.annotations.InternalBalloonApi
import com.skydoves.balloon.PlacementType

/**
 * Placement specification for a Balloon relative to anchors.
 *
 * @property anchor The primary anchor view
 * @property subAnchors Secondary anchor views (for multi-anchor placement)
 * @property align Preferred alignment relative to anchors
 * @property xOff Horizontal offset from the placement position
 * @property yOff Vertical offset from the placement position
 * @property type Type of placement behavior
 */
@OptIn(InternalBalloonApi::class)
data class BalloonPlacement(
    val anchor: View,
    val subAnchors: List<View> = emptyList(),
    val align: BalloonAlign = BalloonAlign.TOP,
    val xOff: Int = 0,
    val yOff: Int = 0,
    val type: PlacementType = PlacementType.ALIGNMENT
)
