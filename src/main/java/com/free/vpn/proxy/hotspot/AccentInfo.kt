/*
 * Pairs a start point with a mask bitmap as a value-compared record.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import android.graphics.Point

data class AccentInfo(val startPoint: Point, val mask: Bitmap)
