/*
 * Groups stateless helpers: resolving a Coil Size from a view, turning numeric error codes into
 * MessageWrapper values and remapped codes, small arithmetic and string-building shortcuts,
 * reflection and Compose group wrappers, and lookups of names for numeric states. The object holds
 * no state of its own, so only the arguments a caller passes in are changed. The error helpers
 * work together: errorFromCode and errorFromCodeWithMessage each combine getErrorMessage with
 * toErrorCode. Both throw NullPointerException for codes outside 1 to 8.
 */
package com.free.vpn.proxy.hotspot

import android.util.Base64
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import com.google.android.gms.internal.firebase_auth_api.zzzo
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import androidx.room.util.TableInfo
import coil.size.Dimension
import coil.size.Dimension.Undefined
import coil.size.Size
import coil.size.ViewSizeResolver
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import java.util.function.UnaryOperator
import kotlin.math.sin
import kotlin.reflect.KMutableProperty1
import okio.Path

object CommonUtils {

    /** Decodes a Base64 value (the radius login and password travel Base64-encoded); flags as android.util.Base64 takes them. */
    fun decode(flags: Int, value: String): ByteArray = Base64.decode(value, flags)

    /**
     * Builds a Size from the view's layout params, measured size and optional padding, one axis at
     * a time; if either axis yields no usable dimension the method returns null.
     */
    fun computeViewConstraints(params: ViewSizeResolver<*>): Size?
    {
        val targetView = params.view
        // Missing layout params count as -1, which is neither -2 nor positive, so the measured
        // width decides.
        val reqWidth: Int = targetView.layoutParams?.width ?: -1
        val actualWidth = targetView.width
        // Padding is subtracted only when the resolver asks for it.
        val padW = if (params.subtractPadding) {
            targetView.paddingLeft + targetView.paddingRight
        }
        else 0

        val widthDimension = when {
            // A layout width of -2, Android's WRAP_CONTENT value, leaves the width Undefined.
            reqWidth == -2 -> Undefined
            // E.g. layout width 300 with 16+16 padding gives Dimension(268); if that is not positive, the
            // measured width minus padding is tried.
            reqWidth - padW > 0 -> Dimension(reqWidth - padW)
            actualWidth - padW > 0 -> Dimension(actualWidth - padW)
            else -> null
        } ?: return null

        val reqHeight: Int   = targetView.layoutParams?.height ?: -1
        val actualHeight = targetView.height
        val padH = if (params.subtractPadding) {
            targetView.paddingTop + targetView.paddingBottom
        }
        else 0

        // Height follows the same rules as width; for example, a layout height of -1 with a
        // measured height of 0 and no padding gives null, so the whole method returns null.
        val heightDimension = when {
            reqHeight == -2 -> Undefined
            reqHeight - padH > 0 -> Dimension(reqHeight - padH)
            actualHeight - padH > 0 -> Dimension(actualHeight - padH)
            else -> null
        } ?: return null

        return Size(widthDimension, heightDimension)
    }

    fun errorFromCode(errorCode: Int): MessageWrapper
    {
        // The message is looked up first, so an unknown code throws here before toErrorCode runs.
        val desc = getErrorMessage(errorCode)
        val wrappedType = toErrorCode(errorCode)
        return MessageWrapper(wrappedType, desc)
    }

    fun errorFromCodeWithMessage(errorCode: Int, extraMsg: String): MessageWrapper
    {
        // The full-width colon joins the built-in text to extraMsg.
        val builtInDescription = getErrorMessage(errorCode) + "\uff1a" + extraMsg
        val mappedType = toErrorCode(errorCode)
        return MessageWrapper(mappedType, builtInDescription)
    }

    fun mapResultCode(value: Int): Int
    {
        // Unlike the other mappers, this one falls back to 0 instead of throwing; for example, -2
        // gives 2 and 5 gives 0.
        return when (value) {
            -2 -> 2
            1 -> 3
            2 -> 1
            3 -> 4
            4 -> 5
            else -> 0
        }
    }

    fun toErrorCode(value: Int): Int
    {
        // Several inputs share a result (3 and 4 give -1, 7 and 8 give -7), so the mapping can't
        // be reversed; anything outside 1 to 8 throws.
        return when (value) {
            1 -> -8
            2 -> -12
            3, 4 -> -1
            5 -> -2
            6 -> -4
            7, 8 -> -7
            else -> throw NullPointerException()
        }
    }

    fun getErrorMessage(actual: Int): String
    {
        // Codes 1 to 8 each have their own fixed text; any other code throws NullPointerException,
        // which both errorFromCode variants pass on to their callers.
        val messageText: String = when (actual) {
            1 -> "未调用初始化"
            2 -> "初始化时错误"
            3 -> "请求失败"
            4 -> "请求异常"
            5 -> "请求错误"
            6 -> "超时返回，请重试"
            7 -> "data 不匹配"
            8 -> "uri 不匹配"
            else -> throw NullPointerException()
        }
        return messageText
    }

    fun mapLegacyCode(code: Int): Int
    {
        // Accepts only 1 to 5; for example, 2 gives -2 and 6 throws.
        return when (code) {
            1 -> 2
            2 -> -2
            3 -> 1
            4 -> 3
            5 -> 4
            else -> throw NullPointerException()
        }
    }

    fun toRangeValue(value: Int): Int
    {
        // Returns the input unchanged for 1 to 7 and throws for anything else, so it works only as
        // a range check.
        if (value == 1) return 1
        if (value == 2) return 2
        if (value == 3) return 3
        if (value == 4) return 4
        if (value == 5) return 5
        if (value == 6) return 6
        if (value == 7) return 7
        throw NullPointerException()

    }

    fun computeSineOffset(
        angle: Double,
        scale: Double,
        offset: Double
    ): Double
    {
        // The angle is in radians; angle 0 returns offset, while π/2 with scale 2 returns offset +
        // 2.
        val s = sin(angle)
        return offset + s * scale
    }

    fun affineScale(
        base: Float,
        factor: Float,
        offset: Float,
        multiplier: Float
    ): Float = (base * factor + offset) * multiplier

    fun doubleQuotientPlus(
        dividendDouble: Int,
        divisor: Int,
        addend: Int
    ): Int
    {
        // Integer division truncates before doubling, so 7, 2, 1 gives 3+3+1 = 7, not 8.
        val d = dividendDouble / divisor
        return d + d + addend
    }

    fun hashListCombine(items: List<*>, seed: Int, multiplier: Int): Int
    {
        // Uses the list's content hash, so equal lists give equal results; the Int arithmetic
        // wraps on overflow.
        val h = items.hashCode()
        return (h + seed) * multiplier
    }

    fun mutablePropertyOf(
        receiverType: Class<*>,
        memberName: String,
        fieldType: String,
        modifiers: Int
    ): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(receiverType, memberName, fieldType, modifiers))

    fun encodeIntToBytes(value: Int?, buffer: ByteBuffer): zzzo =
        zzzo.zzb(buffer.putInt(value!!).array())

    fun checkedListGet(
        enumeration: zzbl,
        `object`: Int,
        collection: List<*>,
        index: Int
    ): Any?
    {
        // zzh.zzh receives the enum name, the int and the list before the read; a bad index still
        // throws from the list itself.
        zzh.zzh(enumeration.name, `object`, collection)
        return collection[index]
    }

    fun applyFunction(
        argument: Any?,
        function: UnaryOperator<Any?>
    ): Any? = function.apply(argument)

    fun concatWithIntAndChar(
        prefix: String,
        number: Int,
        separator: Char
    ): String = StringBuilder(prefix).append(number).append(separator).toString()

    fun concatTableInfos(
        prefix: String,
        leftTable: TableInfo?,
        middle: String,
        rightTable: TableInfo?
    ): String = StringBuilder(prefix).append(leftTable).append(middle).append(rightTable).toString()

    fun concatWithObject(
        prefix: String,
        value: Path?
    ): String = StringBuilder(prefix).append(value).toString()

    fun appendStringAndChar(
        builder: StringBuilder,
        content: String,
        suffix: Char
    ): String
    {
        // This changes the caller's builder, which keeps the appended text after the call returns.
        builder.append(content)
        builder.append(suffix)
        return builder.toString()
    }

    fun concatFiveParts(
        prefix: String,
        infoText: Int,
        connector: String,
        info: Int,
        tailText: String
    ): StringBuilder = StringBuilder(prefix).append(infoText).append(connector).append(info).append(tailText)

    fun putColumnAndCreateSet(map: HashMap<String, TableInfo.Column>, name: String, column: TableInfo.Column, info: Int): HashSet<String>
    {
        // Replaces any earlier column under the same name; the returned set is new and empty, with
        // info as its initial capacity, so a negative info throws.
        map[name] = column
        return HashSet<String>(info)
    }

    fun requireNonZero(flag: Int, message: String)
    {
        // Every nonzero value passes, negatives included.
        if (flag == 0) {
            throw IllegalArgumentException(message)
        }
    }

    fun startGroupWithTrace(
        companion: WindowInsets.Companion?,
        paramName: String,
        composer: Composer,
        key: Int
    ): Boolean
    {
        // A null companion throws, naming paramName, before the group opens; once opened, the
        // replaceable group must be ended on the same composer.
        Intrinsics.checkNotNullParameter(companion, paramName)
        composer.startReplaceableGroup(key)
        return isTraceInProgress()
    }

    /**
     * Values outside 1 to 4 give the text "null", not a null reference.
     */
    fun workStateName(value: Int): String = when (value) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }

    /**
     * Ids 1 to 23 have names; any other id gives the text "null".
     */
    fun tokenIdToName(tokenId: Int): String = when (tokenId) {
        1 -> "Alias"
        2 -> "Anchor"
        3 -> "BlockEnd"
        4 -> "BlockEntry"
        5 -> "BlockMappingStart"
        6 -> "BlockSequenceStart"
        7 -> "Directive"
        8 -> "DocumentEnd"
        9 -> "DocumentStart"
        10 -> "FlowEntry"
        11 -> "FlowMappingEnd"
        12 -> "FlowMappingStart"
        13 -> "FlowSequenceEnd"
        14 -> "FlowSequenceStart"
        15 -> "Key"
        16 -> "Scalar"
        17 -> "StreamEnd"
        18 -> "StreamStart"
        19 -> "Tag"
        20 -> "Value"
        21 -> "Whitespace"
        22 -> "Comment"
        23 -> "Error"
        else -> "null"
    }
    /** The device line the attribution SDK is initialised with: maker and model. */
    @JvmStatic
    fun deviceInfo(context: android.content.Context): String = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL

    /** A configuration as the logs show it. */
    @JvmStatic
    fun toDebugString(configuration: android.content.res.Configuration): String = configuration.toString()

    /** Whether the fragment's screen is in landscape. */
    @JvmStatic
    fun isLandscape(fragment: androidx.fragment.app.Fragment): Boolean =
        fragment.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
}
