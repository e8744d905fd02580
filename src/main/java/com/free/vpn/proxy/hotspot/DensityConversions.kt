package com.free.vpn.proxy.hotspot

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

fun textUnitToPxInt(density: Density, textUnit: TextUnit): Int {
    // Unlike dpToPxRounded, an infinite pixel value is passed straight to FloatConverter.round.
    return FloatConverter.round(with(density) { textUnit.toPx() })
}

/**
 * Rounds the pixel value of [dp]; an infinite pixel value maps to [Int.MAX_VALUE].
 */
fun dpToPxRounded(density: Density, dp: Dp): Int {
    val px = with(density) { dp.toPx() }
    return if (px.isInfinite()) {
        Int.MAX_VALUE
    } else {
        // Example: 16.dp at density 2.5 gives 40f px, which becomes 40.
        FloatConverter.round(px)
    }
}

/**
 * Convert text unit for font size from Sp to Dp.
 *
 * @param textUnit the unit to be converted.
 * @return the converted value in Dp.
 */
fun spToDp(density: Density, textUnit: TextUnit): Dp {
    // Throws IllegalStateException for Em or Unspecified units. Example: 14.sp at fontScale 1.5
    // gives 21.dp.
    check(textUnit.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
    return Dp(textUnit.value * density.fontScale)
}

/**
 * Convert pixels of the current screen into Dp.
 *
 * @param pixels Pixel value for the current screen.
 *
 * @return The converted Dp value.
 */
fun pxToDp(density: Density, pixels: Float): Dp {
    // Example: 300f px at density 3 gives 100.dp.
    return Dp(pixels / density.density)
}


/**
 * Convert pixels of the current screen into Dp.
 *
 * @param pixels Pixel value for the current screen.
 *
 * @return The converted Dp value.
 */
fun pxIntToDp(density: Density, pixels: Int): Dp {
    // Int divided by Float is float division, so 5 px at density 2 gives 2.5.dp, not 2.dp.
    return Dp(pixels / density.density)
}

/**
 * Convert a size to a [DpSize].
 */
fun sizeToDpSize(density: Density, size: Size): DpSize =
    if (size != Size.Unspecified) {
        // Unspecified is handled in the else branch, so its NaN components are never converted.
        with(density) { DpSize(width = size.width.toDp(), height = size.height.toDp()) }
    } else {
        DpSize.Unspecified
    }


fun spToPxFloat(density: Density, sp: TextUnit): Float {
    check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
    // Example: 10.sp at density 2 and fontScale 1.5 gives 30f px.
    return density.density * (density.fontScale * sp.value)
}


fun dpToPxFloat(density: Density, dp: Dp): Float {
    // Example: 24.dp at density 2.75 gives 66f px.
    return dp.value * density.density
}


fun dpRectToRect(density: Density, dp: DpRect): Rect {
    with(density) {
        return Rect(
            dp.left.toPx(),
            dp.top.toPx(),
            dp.right.toPx(),
            dp.bottom.toPx()
        )
    }
}

/**
 * Converts a [DpSize] to a [Size] according to the screen density
 */
fun dpSizeToSize(density: Density, dp: DpSize): Size =
    if (dp != DpSize.Unspecified) {
        // Unspecified is handled in the else branch, so its NaN components are never converted.
        with(density) { Size(dp.width.toPx(), dp.height.toPx()) }
    } else {
        Size.Unspecified
    }

fun dpToSp(density: Density, dp: Dp): TextUnit {
    // Example: 18.dp at fontScale 1.5 gives 12.sp.
    return (dp.value / density.fontScale).sp
}

fun pxToSp(density: Density, pixels: Float): TextUnit {
    // Example: 60f px at density 2 and fontScale 1.5 gives 20.sp.
    return (pixels / (density.density * density.fontScale)).sp
}

fun pxToSp(density: Density, pixels: Int): TextUnit {
    return (pixels / (density.density * density.fontScale)).sp
}

// Aliases that forward to the conversions above.

fun textUnitToPxIntDefault(density: Density, textUnit: TextUnit): Int {
    return textUnitToPxInt(density, textUnit)
}

fun dpToPxRoundedDefault(density: Density, dp: Dp): Int {
    return dpToPxRounded(density, dp)
}

fun spToDpDefault(density: Density, textUnit: TextUnit): Dp {
    return spToDp(density, textUnit)
}

fun pxToDpDefault(density: Density, pixels: Float): Dp {
    return pxToDp(density, pixels)
}

fun pxIntToDpDefault(density: Density, pixels: Int): Dp {
    return pxIntToDp(density, pixels)
}

fun sizeToDpSizeDefault(density: Density, size: Size): DpSize {
    return sizeToDpSize(density, size)
}

fun spToPxFloatDefault(density: Density, sp: TextUnit): Float {
    return spToPxFloat(density, sp)
}

fun dpToPxFloatDefault(density: Density, dp: Dp): Float {
    return dpToPxFloat(density, dp)
}

fun dpRectToRectDefault(density: Density, dp: DpRect): Rect {
    return dpRectToRect(density, dp)
}

fun dpSizeToSizeDefault(density: Density, dp: DpSize): Size {
    return dpSizeToSize(density, dp)
}

fun dpToSpDefault(density: Density, dp: Dp): TextUnit {
    return dpToSp(density, dp)
}

fun pxToSpDefault(density: Density, pixels: Float): TextUnit {
    return pxToSp(density, pixels)
}

fun pxToSpDefault(density: Density, pixels: Int): TextUnit {
    return pxToSp(density, pixels)
}
