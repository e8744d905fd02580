package com.free.vpn.proxy.hotspot

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonPlacement

data class DeferredBalloon(val balloon: Balloon, val placement: BalloonPlacement)
