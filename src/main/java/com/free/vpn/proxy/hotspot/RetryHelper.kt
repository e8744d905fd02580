/*
 * Holds unrelated top-level helpers, and none of them keeps state between calls. The Compose
 * helpers open or close composer groups, read remembered or composition-local values, set up
 * layout node updaters and fill inspector info. Where a helper opens a group it leaves it open, so
 * the caller must close it in matching order. Other helpers build vector paths, append to
 * StringBuilders, fill lists and maps, or do integer arithmetic where a zero argument throws
 * NullPointerException. EMPTY_INTS is the only shared value, and it is read-only in use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.free.vpn.proxy.hotspot.data.remote.ErrorDispatcher
import com.google.android.gms.measurement.internal.zzgd
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

val EMPTY_INTS = IntArray(0)

/**
 * Runs the block with the composer and key in that argument order, then reports whether a
 * composition trace is active.
 */
fun composeGroupTracedBoolean(
    key: Int,
    block: (Composer, Int) -> Unit,
    composer: Composer
): Boolean {
    block(composer, key)
    return isTraceInProgress()
}

fun composeStartRestartGroupUnitBoolean(
    modifier: Modifier,
    key: String,
    composer: Composer,
    value: Int
): Boolean {
    // The group opened here is left open for the caller to end.
    composer.startReplaceableGroup(value)
    return isTraceInProgress()
}

fun composeRegularGroupBooleanFlag(
    flags: BooleanFlagField,
    index: Int,
    label: String
): Boolean {
    // If flagAt yields null, the label forms the message, e.g. "enabled" gives "enabled must not
    // be null".
    val value: Boolean? = flags.flagAt(index)
    return value ?: throw NullPointerException("$label must not be null")
}

fun composeGroupScalarInt(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
    // The division truncates toward zero: (7 * 3) / 2 + 1 gives 10 + 1 = 11. The product can
    // overflow Int, and a zero divisor throws ArithmeticException.
    return (value * multiplier) / divisor + offset
}

/**
 * Zero throws; any other value is shifted down by one, so 5 gives 4 and -1 gives -2.
 */
fun composeMeasurableScalarInt(value: Int): Int {
    if (value != 0) return value - 1
    throw NullPointerException()
}

/**
 * Maps codes 1 to 4 to fixed labels, with 1 giving an empty string. Every other code gives the
 * text "null", which is what null.toString() returns in Kotlin.
 */
fun composeFourWaySplitCase(value: Int): String {
    if (value == 1) return ""
    if (value == 2) return "TRANSIENT_ERROR"
    if (value == 3) return "FATAL_ERROR"
    if (value == 4) return "INVALID_PAYLOAD"
    return null.toString()
}

fun composeJavaArrayCopy(size: Int): IntArray {
    val values = IntArray(size)
    // EMPTY_INTS has length 0, so nothing is copied and the result is a zero-filled array of the
    // given size; a negative size throws NegativeArraySizeException.
    System.arraycopy(EMPTY_INTS, 0, values, 0, EMPTY_INTS.size)
    return values
}

fun composeGuardedIntMinus(minuend: Int, subtrahend: Int): Int {
    // A zero in either operand throws before the subtraction; otherwise 9 and 4 give 5.
    if (minuend == 0 || subtrahend == 0) throw NullPointerException()
    return minuend - subtrahend
}

fun composeGuardedScalarEquals(value: Int, expected: Int): Boolean {
    // Zero throws even when expected is also zero.
    if (value == 0) throw NullPointerException()
    return value == expected
}

fun composeScalarWeightedSumValue(
    multiplier: Int,
    increment1: Int,
    increment2: Int,
    currentValue: Int
): Int {
    // A plain sum; it wraps on Int overflow.
    return multiplier + increment1 + increment2 + currentValue
}

fun composeCoroutineScopeLogicalWork(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    // The canceller wraps the scope and is stored as the composer's current remembered value, so
    // it belongs to the slot the caller is positioned at.
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}

fun composeSetLayoutDirectionNodeAdditional(
    companion: ComposeUiNode.Companion,
    composer1: Composer,
    measurePolicy: MeasurePolicy,
    composer2: Composer,
    density: Density,
    composer3: Composer,
    layoutDirection: LayoutDirection,
    composer4: Composer,
    viewConfiguration: ViewConfiguration,
    composer5: Composer,
    composer6: Composer
): SkippableUpdater<ComposeUiNode> {
    // Each Updater.set pairs a value with the node setter for that property; the four are applied
    // to the same node in this order before reuse is enabled.
    Updater<ComposeUiNode>(composer1).set(measurePolicy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer2).set(density, companion.SetDensity)
    Updater<ComposeUiNode>(composer3).set(layoutDirection, companion.SetLayoutDirection)
    Updater<ComposeUiNode>(composer4).set(viewConfiguration, companion.SetViewConfiguration)
    composer5.enableReusing()
    return SkippableUpdater<ComposeUiNode>(composer6)
}

/**
 * The returned builder has a current point at (x, y); callers continue the path from there.
 */
fun composeRememberedUnitPathList(x: Float, y: Float): PathBuilder {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(x, y)
    return pathBuilder
}

fun composeMoveToLineAlias(x: Float, y: Float, relativeX: Float, relativeY: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    // The line is relative to the move target, so (1, 2) then (3, 4) ends at (4, 6).
    builder.lineToRelative(relativeX, relativeY)
    return builder
}

fun composeInspectableNameUnitUnit(value: Float, platformInspectableParameterInfo2: ValueElementSequence, str: String, inspectorInfo: InspectorInfo): ValueElementSequence {
    // The value is stored as a Dp under the given name in the sequence passed in. The properties
    // sequence returned belongs to inspectorInfo, which may be a different sequence.
    platformInspectableParameterInfo2.set(str, Dp(value))
    val valueElementSequence = inspectorInfo.properties
    return valueElementSequence
}

fun composeInspectableNameNameInt(inspectorInfo: InspectorInfo, str2: String, str3: String): ValueElementSequence {
    inspectorInfo.name = str3
    val valueElementSequence = inspectorInfo.properties
    return valueElementSequence
}

/**
 * lazySet resets the counter without a full memory barrier, so other threads may see the new count
 * late; the dispatcher is then built from the count and the throwable.
 */
fun composeRetryScalarResult(attempts: AtomicInteger, initialAttempts: Int, throwableCount: Int, throwable: Throwable): ErrorDispatcher {
    attempts.lazySet(initialAttempts)
    return ErrorDispatcher(throwableCount, throwable)
}

@OptIn(InternalComposeApi::class)
fun composeRememberedCompositionLocalDensity(composer: Composer, value: Int): Any? {
    // The group stays open; the returned value is the Density current at this point in the
    // composition.
    composer.startReplaceableGroup(value)
    return composer.consume(LocalDensity)
}

fun composeRememberedScalarInt(composer: Composer, value: Int, index: Int): Any? {
    // Two nested groups are opened in this order, so the caller must end the index group before
    // the value group. The remembered value is read inside both.
    composer.startReplaceableGroup(value)
    composer.startReplaceableGroup(index)
    return composer.rememberedValue()
}

fun composeRememberedPointerBox(box: ValueProvider): Any? {
    return box.get()
}

fun composeScalarConcatenationValue(capacity: Int, value: String, number: Int): String {
    // Capacity only sizes the buffer and does not cap the length; ("id", 7) gives "id7".
    val stringBuilder = StringBuilder(capacity)
    stringBuilder.append(value)
    stringBuilder.append(number)
    return stringBuilder.toString()
}

/**
 * Appends to the caller's builder and returns its whole content, so "w=" with 1.5 and ',' gives
 * "w=1.5,".
 */
fun composeScalarPairValue(stringBuilder: StringBuilder, value: Float, char: Char): String {
    stringBuilder.append(value)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun composeScalarPairInt(stringBuilder: StringBuilder, value: Int, char: Char): String {
    stringBuilder.append(value)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun composeScalarUtilityInt(stringBuilder: StringBuilder, value: Int, unit: String): String {
    stringBuilder.append(value)
    stringBuilder.append(unit)
    return stringBuilder.toString()
}

fun composeAxisMinusX(stringBuilder: StringBuilder, included: String, singleParameter: String, diff: String, unknownValue: String): String {
    stringBuilder.append(included)
    stringBuilder.append(singleParameter)
    stringBuilder.append(diff)
    stringBuilder.append(unknownValue)
    return stringBuilder.toString()
}

/**
 * A Boolean is appended as "true" or "false".
 */
fun composeScalarPairBool1(stringBuilder: StringBuilder, value: Boolean, char: Char): String {
    stringBuilder.append(value)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

/**
 * Returns the builder rather than a String so the caller can keep appending.
 */
fun composeConcatScalarConcat(defaultStr: String, purchasesUpdatedResponse: String, paired: String): StringBuilder {
    val stringBuilder = StringBuilder(defaultStr)
    stringBuilder.append(purchasesUpdatedResponse)
    stringBuilder.append(paired)
    return stringBuilder
}

fun composeConvertedSetAssociatedSetId(purchaseHistoryRecords: Int, handledValue: HashMap<Int, ArrayList<Any?>>, detectDescriptorByKeySymbol: ArrayList<Any?>, matchedPairs: Int, handledFlag: String): ArrayList<Any?> {
    // Any list already stored under this key is replaced. The new list is sized by matchedPairs
    // and starts with handledFlag as its only element.
    handledValue[purchaseHistoryRecords] = detectDescriptorByKeySymbol
    val arrayList = ArrayList<Any?>(matchedPairs)
    arrayList.add(handledFlag)
    return arrayList
}

/**
 * Appends to the caller's list, stores the second list under iAsInt and returns a new empty list
 * sized by matchedPairs.
 */
fun composeConvertedSetAddEvent(purchaseHistoryRecords: ArrayList<Any?>, dataOutputStream: String, iAsInt: Int, handledValue: HashMap<Int, ArrayList<Any?>>, detectDescriptorByKeySymbol: ArrayList<Any?>, matchedPairs: Int): ArrayList<Any?> {
    purchaseHistoryRecords.add(dataOutputStream)
    handledValue[iAsInt] = detectDescriptorByKeySymbol
    return ArrayList<Any?>(matchedPairs)
}

fun composeNamedInjectionTargetInt(key: Int, block: (Composer, Int) -> Unit, composer: Composer) {
    block(composer, key)
    // These ends must match a node and three replaceable groups opened earlier, innermost first; a
    // mismatch breaks the composer's group structure.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
}

fun composeDijkstraTransformComposeUiNodeUnitClocksDuplicateParameter(
    key: Int,
    block: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit,
    updater: SkippableUpdater<ComposeUiNode>,
    composer: Composer,
    groupKey: Int
) {
    block(updater, composer, key)
    // This group is opened after the block runs and is left for the caller to end.
    composer.startReplaceableGroup(groupKey)
}

fun consumerLogCollectorLifecycleBindPutBaseDebugFeedbackSymbolQuantityDebugFeedbackBillingfeatureApiBillingImpl(service: zzgd, message: String) {
    service.zzaA().zzd().zza(message)
}

fun composeDirectorySystemPropertyException(str: String, file: String, dirName: String, sb: StringBuilder) {
    // The three parts are joined first and then appended as one string, so "a", "b", "c" adds
    // "abc" to sb.
    sb.append(StringBuilder(str).append(file).append(dirName).toString())
}
