/*
 * Holds a balloon together with its placement as one value object.
 */
package com.free.vpn.proxy.hotspot

import com.skydoves.balloon.Balloon

data class DeferredBalloon(val balloon: Balloon, val placement: BalloonPlacement)
