/*
 * Extension functions on MeasureScope that each pass their argument, unchanged, to a single helper
 * and return what it returns. The two layout functions lead to MeasureScope.layout. The others
 * convert between Long, Float, Int and DpRect values, and the arithmetic for each conversion lives
 * in the helper it calls.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.DpRect

/**
 * Hands width, height, alignment lines and the placement block straight to layout, which runs the
 * block only when the result is placed.
 */
fun MeasureScope.layoutWith(
    width: Int,
    height: Int,
    alignmentLines: Map<AlignmentLine, Int>,
    placementBlock: Placeable.PlacementScope.() -> Unit
): MeasureResult {
    return layout(width, height, alignmentLines, placementBlock)
}

fun MeasureScope.layoutMeasureResult(
    width: Int,
    height: Int,
    alignmentLines: Map<AlignmentLine, Int>,
    placementBlock: Placeable.PlacementScope.() -> Unit
): MeasureResult {
    // Goes through layoutWith, so its result matches calling layoutWith directly.
    return layoutWith(width, height, alignmentLines, placementBlock)
}


fun MeasureScope.roundSizeToPx(value: Long): Int {
    return textUnitToPxInt(value)
}

fun MeasureScope.toRect(value: DpRect): Rect {
    return dpRectToRect(value)
}

fun MeasureScope.packedToSp(value: Long): Float {
    return spToPxFloat(value)
}


fun MeasureScope.packedToDp(value: Long): Float {
    return spToDp(value)
}

fun MeasureScope.roundToPx(value: Float): Int {
    return dpToPxRounded(value)
}

fun MeasureScope.intToDp(value: Int): Float {
    return pxIntToDp(value)
}

fun MeasureScope.floatToDpSize(value: Float): Long {
    return pxToSp(value)
}

fun MeasureScope.floatToSpSize(value: Float): Long {
    return pxToSpScaled(value)
}

fun MeasureScope.intToSize(value: Int): Long {
    return pxIntToSpScaled(value)
}

fun MeasureScope.toSpSize(value: Long): Long {
    return dpSizeToSize(value)
}

fun MeasureScope.toDpSizePacked(value: Long): Long {
    return sizeToDpSize(value)
}


fun MeasureScope.floatToDp(value: Float): Float {
    return pxToDp(value)
}

fun MeasureScope.floatToSp(value: Float): Float {
    return dpToPxFloat(value)
}
