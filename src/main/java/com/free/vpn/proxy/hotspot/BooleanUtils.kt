/*
 * Static helpers for Java callers: several null fallbacks that differ only in name or parameter
 * order, checks that throw IllegalArgumentException, a loose type coercion, little-endian byte
 * writers, logging under a fixed tag prefix, and two coroutine helpers, a once-a-second countdown
 * flow and a suspend that closes a DrawerLayout's start drawer.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Null fallbacks, argument checks, byte packing, logging and drawer waits. */
object BooleanUtils {

    /** The merchant id an order status reports: the processing key, else (no key) the processing id. */
    @JvmStatic fun joinKeyAndId(key: String?, id: String): String = key ?: id

    @JvmStatic fun <T> orDefault(value: T?, default: T): T = value ?: default

    @JvmStatic fun <T> orElse(value: T?, default: T): T = value ?: default

    @JvmStatic fun <T> defaultIfNull(value: T?, default: T): T = value ?: default

    @JvmStatic fun <T> valueOrDefault(value: T?, default: T): T = value ?: default

    @JvmStatic fun booleanOrDefault(value: Boolean?, default: Boolean): Boolean = value ?: default

    /**
     * The default comes first here, the reverse of orDefault's order.
     */
    @JvmStatic fun getIntOrDefault(default: Int, value: Int?): Int = value ?: default

    @JvmStatic fun longOrZero(value: Long?): Long = value ?: 0L

    @JvmStatic fun stringOrEmpty(value: String?): String = value ?: ""

    @JvmStatic fun orEmpty(value: String?): String = value ?: ""

    @JvmStatic fun toNonNullString(value: String?): String = value ?: ""

    @JvmStatic fun toDisplayText(value: String?): String = value ?: ""

    /** A blank message counts as none. */
    @JvmStatic fun messageOrNull(message: String?): String? = message?.takeIf { it.isNotBlank() }

    /**
     * Only a null message falls back to the simple class name; an empty message is returned as is,
     * unlike messageOrNull's blank check.
     */
    @JvmStatic fun describeError(e: Throwable): String = e.message ?: e.javaClass.simpleName

    @JvmStatic fun errorMessage(e: Throwable): String = e.message ?: e.javaClass.simpleName

    @JvmStatic fun validateArgument(value: Any?) {
        if (value == null) throw IllegalArgumentException("Object must not be null")
    }

    /**
     * Null and "" both fail; a string of spaces passes, since only emptiness is checked.
     */
    @JvmStatic fun notEmpty(value: String?) {
        if (value.isNullOrEmpty()) throw IllegalArgumentException("String must not be empty")
    }

    @JvmStatic fun validateNotEmpty(value: String?, message: String) {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
    }

    /** [value] when it is an instance of [type], otherwise null. */
    @JvmStatic fun castOrNull(type: Class<*>, value: Any?): Any? = value?.takeIf { type.isInstance(it) }

    /** [value] as [type]: instances pass through, numbers and strings are converted; null stays null. */
    @JvmStatic fun <T> castTo(type: Class<T>, value: Any?): T? {
        if (value == null) return null
        @Suppress("UNCHECKED_CAST")
        return when {
            // For a primitive target class isInstance is false for any boxed value, so those
            // requests fall through to the conversions below.
            type.isInstance(value) -> value as T
            type == String::class.java -> value.toString() as T
            // Numbers are truncated by toInt (3.9 gives 3, a too-large Long wraps); other values
            // are parsed as trimmed text, so " 42 " gives 42 and "4.2" throws
            // NumberFormatException.
            type == Integer::class.java || type == Int::class.javaPrimitiveType ->
                (if (value is Number) value.toInt() else value.toString().trim().toInt()) as T
            type == java.lang.Long::class.java || type == Long::class.javaPrimitiveType ->
                (if (value is Number) value.toLong() else value.toString().trim().toLong()) as T
            else -> throw ClassCastException("Can not cast ${value.javaClass.name} to ${type.name}")
        }
    }

    /**
     * Copies into a LinkedHashMap first, so later changes to the source don't show and iteration
     * order is kept.
     */
    @JvmStatic fun <K, V> toMap(map: Map<K, V>): Map<K, V> = java.util.Collections.unmodifiableMap(LinkedHashMap(map))

    @JvmStatic fun <T> toUnmodifiable(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))

    // Little-endian packing into a fixed header.

    @JvmStatic fun putInt(value: Int, offset: Int, bytes: ByteArray) {
        // Byte i takes bits 8i to 8i+7, least significant first: 0x12345678 at offset 0 writes 78
        // 56 34 12. Four bytes from offset must fit, else ArrayIndexOutOfBoundsException.
        for (i in 0 until 4) bytes[offset + i] = (value ushr (8 * i)).toByte()
    }

    @JvmStatic fun writeInt(value: Int, offset: Int, bytes: ByteArray) = putInt(value, offset, bytes)

    @JvmStatic fun putLong(bytes: ByteArray, value: Long, offset: Int) {
        for (i in 0 until 8) bytes[offset + i] = (value ushr (8 * i)).toByte()
    }

    // Logging with the transport runtime's tag prefix.

    @JvmStatic fun tag(name: String): String = "TransportRuntime.$name"

    @JvmStatic fun logError(name: String, message: String, e: Throwable) {
        Log.e(tag(name), message, e)
    }

    @JvmStatic fun logDebug(name: String, format: String, arg: Any?) {
        // String.format uses the default locale, and a format expecting more than one argument
        // throws MissingFormatArgumentException.
        Log.d(tag(name), String.format(format, arg))
    }

    @JvmStatic fun parseUri(url: String): Uri = Uri.parse(url)

    /** The base URL with a trailing '/', so a path can be appended. */
    @JvmStatic fun normalizeUrl(url: String): String = if (url.endsWith("/")) url else "$url/"

    @JvmStatic fun backgroundDrawable(fragment: Fragment, resId: Int): Drawable? =
        ContextCompat.getDrawable(fragment.requireContext(), resId)

    /** Counts down from [durationMs] once a second, emitting the time left, down to 0. */
    @JvmStatic fun asTimerFlow(durationMs: Long): Flow<Long> = flow {
        var remaining = durationMs
        // Zero or negative durations skip the loop and emit only 0.
        while (remaining > 0) {
            emit(remaining)
            // The last step is shortened to what is left: 2500 emits 2500, 1500, 500 then 0.
            val step = minOf(1000L, remaining)
            delay(step)
            remaining -= step
        }
        emit(0L)
    }

    /** Closes the drawer if it is open and returns once it is closed. */
    @JvmStatic suspend fun awaitDrawerClosed(drawer: DrawerLayout) {
        // An already closed drawer returns at once rather than waiting on a close event.
        if (!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START)) return
        suspendCancellableCoroutine { cont ->
            val listener = object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerClosed(drawerView: View) {
                    // The listener removes itself on the first close; isActive guards against
                    // resuming after cancellation.
                    drawer.removeDrawerListener(this)
                    if (cont.isActive) cont.resume(Unit)
                }
            }
            // Attached before closeDrawer is called, so the close callback can't be missed.
            drawer.addDrawerListener(listener)
            // Cancellation detaches the listener too, leaving nothing registered on the drawer.
            cont.invokeOnCancellation { drawer.removeDrawerListener(listener) }
            drawer.closeDrawer(androidx.core.view.GravityCompat.START)
        }
    }

    @JvmStatic suspend fun awaitDrawer(drawer: DrawerLayout) = awaitDrawerClosed(drawer)
}
