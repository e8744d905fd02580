package com.free.vpn.proxy.hotspot

import android.content.res.Configuration
import android.content.res.Resources
import android.util.Base64
import android.util.TypedValue
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * Screen sizes, unit conversions, ids, retries and the checks that the Hilt wrappers make.
 * Sizes convert with the display density.
 */
object DimensionUtils {

    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic fun dpToPx(dp: Int): Int = (dp * metrics.density).toInt()

    @JvmStatic fun dpToPxFloat(dp: Number): Float = dp.toFloat() * metrics.density

    @JvmStatic fun dpToPxF(dp: Int): Float = dp * metrics.density

    @JvmStatic fun dipToPx(dp: Int): Int = (dp * metrics.density).toInt()

    @JvmStatic fun dipToFloat(dp: Float): Float = dp * metrics.density

    @JvmStatic fun dp(dp: Int): Int = (dp * metrics.density).toInt()

    /** Scaled pixels (font size) to pixels. */
    @JvmStatic fun sp(sp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics).toInt()

    @JvmStatic fun displayWidth(): Int = metrics.widthPixels

    @JvmStatic fun displayHeight(): Int = metrics.heightPixels

    @JvmStatic fun isSubscriptionEnabled(): Boolean = BuildConfig.SUBSCRIPTIONS_ENABLED

    @JvmStatic fun isTablet(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Seconds to milliseconds. */
    @JvmStatic fun toMillis(seconds: Long): Long = seconds * 1000L

    @JvmStatic fun generateId(): String = UUID.randomUUID().toString()

    @JvmStatic fun randomId(): String = UUID.randomUUID().toString()

    @JvmStatic fun <T> orDefault(value: T?, default: T): T = value ?: default

    /** Parses [date] as UTC with [pattern]; null when it is null or does not match. */
    @JvmStatic fun parseDateMillis(date: String?, pattern: String): Long? {
        if (date == null) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)?.time
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic fun joinParams(params: List<Pair<String, String>>): String =
        params.joinToString("&") { (k, v) -> "$k=$v" }

    /** Base64 of the UTF-8 bytes of [text], with the given Base64 flags. */
    @JvmStatic fun encode(flags: Int, text: String): ByteArray = Base64.encode(text.toByteArray(Charsets.UTF_8), flags)

    /** Adds [n] to the requested amount, capped at Long.MAX_VALUE (reactive-streams rule). */
    @JvmStatic fun add(requested: AtomicLong, n: Long): Long {
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) return Long.MAX_VALUE
            val next = if (current + n < 0) Long.MAX_VALUE else current + n
            if (requested.compareAndSet(current, next)) return current
        }
    }

    @JvmStatic fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    // Failures are returned as a failed Result, not thrown.
    @JvmStatic suspend fun <T> runCatchingSuspend(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    @JvmStatic suspend fun <T> suspendRunCatching(block: suspend () -> T): Result<T> = runCatchingSuspend(block)

    /** Calls [block] with 0, 1, ... until an attempt succeeds; gives the last failure otherwise. */
    @JvmStatic suspend fun <T> retryTimes(times: Int, block: suspend (Int) -> Result<T>): Result<T> {
        var last: Result<T> = Result.failure(IllegalStateException("No attempts"))
        for (attempt in 0 until times) {
            last = block(attempt)
            if (last.isSuccess) return last
        }
        return last
    }

    @JvmStatic suspend fun <T> retryIndexed(times: Int, attempt: suspend (Int) -> Result<T>): Result<T> = retryTimes(times, attempt)

    /** Like retryTimes, waiting [delaySeconds] between attempts. */
    @JvmStatic suspend fun <T> retrying(times: Int, delaySeconds: Double, block: suspend (Int) -> Result<T>): Result<T> {
        var last: Result<T> = Result.failure(IllegalStateException("No attempts"))
        for (attempt in 0 until times) {
            if (attempt > 0 && delaySeconds > 0) kotlinx.coroutines.delay((delaySeconds * 1000).toLong())
            last = block(attempt)
            if (last.isSuccess) return last
        }
        return last
    }

    // Checks made by the Hilt wrappers (Hilt's own Preconditions).

    @JvmStatic fun checkState(condition: Boolean, message: String) = Preconditions.checkState(condition, message)

    @JvmStatic fun checkNotReattached(condition: Boolean, message: String) = Preconditions.checkState(condition, message)

    @JvmStatic fun requireCondition(condition: Boolean, message: String) = Preconditions.checkState(condition, message)

    @JvmStatic fun checkArgument(condition: Boolean, message: String) = Preconditions.checkArgument(condition, message)

    @JvmStatic fun checkArgument(condition: Boolean, format: String, arg: Any?) = Preconditions.checkArgument(condition, format, arg)

    @JvmStatic fun <T : Any> requireNonNull(value: T?): T = Preconditions.checkNotNull(value)!!

    /** The component (or the component a manager holds) seen as the entry point type. */
    @JvmStatic fun <T> getEntryPoint(entryPoint: Class<T>, component: Any): T {
        val resolved = when (component) {
            is GeneratedComponent -> component
            is GeneratedComponentManager<*> -> component.generatedComponent()
            else -> throw IllegalStateException("Given component holder ${component.javaClass} does not implement GeneratedComponent or GeneratedComponentManager")
        }
        return entryPoint.cast(resolved)
    }

    // The Hilt view-model factory around a fragment's or activity's default one.

    @JvmStatic fun wrapViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    @JvmStatic fun provideViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    @JvmStatic fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    @JvmStatic fun getViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    @JvmStatic fun wrapViewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegate)

    /** The app's version name (null when the package manager has none), from the application context. */
    @JvmStatic fun appVersionName(): String? = getVersionName(IntentUtils.context)

    @JvmStatic fun appVersion(): String? = getVersionName(IntentUtils.context)

    /** The device id the backend knows the app by: the Android id. */
    @JvmStatic fun getDeviceId(): String = getAndroidId(IntentUtils.context)
}
