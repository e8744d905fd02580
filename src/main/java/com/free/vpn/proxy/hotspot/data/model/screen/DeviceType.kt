/*
 * Picks a device category from TV detection or the smallest screen width, then rewrites a
 * Configuration so layouts see a fixed dp size for that category. get chooses the variant, and
 * applyConfiguration derives screen dp sizes, density and font scale from the variant's
 * coefficient and the physical display size. Phone recomputes its coefficient from the display on
 * every read.
 */
package com.free.vpn.proxy.hotspot.data.model.screen

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.DisplayMetrics
import com.free.vpn.proxy.hotspot.DimensionUtils
import androidx.core.math.MathUtils
import com.free.vpn.proxy.hotspot.AppUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

sealed interface DeviceType {

    val lockedOrientation: Int
    /**
     * Short-side size in dp that applyConfiguration forces; null leaves screen sizes and density
     * unchanged.
     */
    val screenSizeCoefficient: Float?

    val isTv get() = false

    val name get() = this::class.java.simpleName

    fun applyConfiguration(conf: Configuration) {
        // The shorter and longer sides are taken regardless of current rotation, so the ratio is
        // always at least 1.
        val displayHeightPx = min(DimensionUtils.displayWidth(), DimensionUtils.displayHeight())
        val displayWidthPx = max(DimensionUtils.displayWidth(), DimensionUtils.displayHeight())
        screenSizeCoefficient?.let {
            if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                conf.screenHeightDp = it.toInt()
                // Long side in dp is the coefficient times the aspect ratio, e.g. 600 on a
                // 2560x1600 display gives 960.
                conf.screenWidthDp = (it * displayWidthPx / displayHeightPx.toFloat()).roundToInt()
            } else {
                conf.screenWidthDp = it.toInt()
                conf.screenHeightDp = (it * displayWidthPx / displayHeightPx.toFloat()).roundToInt()
            }
            // Makes the short side measure exactly the coefficient in dp, e.g. 1600px short side
            // with 600 gives 160*1600/600, about 427 dpi.
            conf.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * displayHeightPx / it).roundToInt()
        }
        // TV gets a fixed font scale; elsewhere any user scale above 1 is damped
        conf.fontScale = if (isTv) 0.75f else 1.0f + MathUtils.clamp(conf.fontScale - 1f, 0f, 1f) * 0.33f
    }

    data class Phone(
        override val lockedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    ) : DeviceType {
        /**
         * Recomputed on each read: 2400x1080 (ratio above 2) gives 411, while 1920x1080 (ratio
         * 1.78) gives 411/0.889, about 462.
         */
        override val screenSizeCoefficient: Float
            get() {
                val displayHeightPx = min(DimensionUtils.displayWidth(), DimensionUtils.displayHeight())
                val displayWidthPx = max(DimensionUtils.displayWidth(), DimensionUtils.displayHeight())
                val aspectRatioCoefficient = displayWidthPx / displayHeightPx.toFloat()
                // reference width 411dp, widened for aspect ratios up to 2
                return 411.0f / if (aspectRatioCoefficient > 2) 1.0f else (aspectRatioCoefficient / 2.0f)
            }
    }

    data class Tablet(
        override val lockedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
        override val screenSizeCoefficient: Float? = 600.0f
    ) : DeviceType

    data class LargeTablet(
        override val lockedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        override val screenSizeCoefficient: Float? = 840.0f
    ) : DeviceType

    data class Television(
        override val lockedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        override val screenSizeCoefficient: Float? = 800.0f,
        override val isTv: Boolean = true
    ) : DeviceType

    companion object {
        fun get(context: Context): DeviceType {
            val smallestScreenWidthDp = context.resources.configuration.smallestScreenWidthDp
            return when {
                AppUtils.isTv(context) -> Television()
                // A width of exactly 840 still counts as Tablet; only values above 840 reach
                // LargeTablet.
                smallestScreenWidthDp in 0..599 -> Phone()
                smallestScreenWidthDp in 600..840 -> Tablet()
                else -> LargeTablet()
            }
        }
    }
}
